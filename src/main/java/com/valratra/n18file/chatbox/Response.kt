/*
 * Gson wrapper whose JSON articles array is read into news.
 */
package com.valratra.n18file.chatbox

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("articles")
    val news: List<News>
)
