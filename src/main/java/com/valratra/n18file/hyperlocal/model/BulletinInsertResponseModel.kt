/*
 * Holds one bulletin post's fields and a status, message and feedback, all as mutable non-null
 * properties.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BulletinInsertResponseModel(
        var isLocationAutoDetected: Int,
        var flag: String,
        var source: String,
        var post_type: String,
        var title: String,
        var location: String,
        var news_type: String,
        var category: String,
        var language: String,
        var excerpt: String,
        var description: String,
        var tags: String,
        var author: String,
        var post_status: String,
        var credits: String,
        var updated_at: String,
        var created_at: String,
        var post_id: Int,
        var status: Int,
        var message: String,
        var img_url: String,
        var feedback: String
) : Parcelable
