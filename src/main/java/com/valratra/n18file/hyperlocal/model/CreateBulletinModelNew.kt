/*
 * Holds post counts, a numeric status and a message, all nullable.
 */
package com.valratra.n18file.hyperlocal.model

data class CreateBulletinModelNew(
    val current_post_count: Int?,
    val message: String?,
    val post_count: Int?,
    val status: Int?,
    val total_post_count: Int?
)
