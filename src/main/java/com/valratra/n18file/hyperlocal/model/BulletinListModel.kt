/*
 * Wraps a list of BulletinMainModel with an optional post count, status and message.
 */
package com.valratra.n18file.hyperlocal.model

data class BulletinListModel(
        val data: List<BulletinMainModel>,
        var post_count : Int? = null,
        val status: Int? = null,
        val message: String? = null
)
