/*
 * Immutable post fields as nullable strings, from title and body through user_id and fileto.
 */
package com.valratra.n18file.preview.model

data class SubmitPostModel(
    val title: String?,
    val location: String?,
    val news_type: String?,
    val category: String?,
    val language: String?,
    val sub_title: String?,
    val body: String?,
    val source: String?,
    val credits: String?,
    val flag: String?,
    val user_id: String?,
    val fileto: String?
)
