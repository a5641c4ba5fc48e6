/*
 * Gson model for one item, mapping the JSON field urlToImage to image.
 */
package com.valratra.n18file.chatbox

import com.google.gson.annotations.SerializedName

data class News(
    val title: String,
    @SerializedName("urlToImage")
    val image: String
)
