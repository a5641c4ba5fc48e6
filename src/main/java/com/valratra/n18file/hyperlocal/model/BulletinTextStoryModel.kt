/*
 * Holds one bulletin story record as a mutable, Parcelable data class, so a whole story with its
 * nested categories, concerns, video paths, media, user and status lists can travel in a Bundle or
 * Intent as one object. Every property has a default, so an instance can be built with no
 * arguments and then filled in field by field.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcelable
import com.valratra.n18file.reportstory.model.UploadMediaModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the primary constructor properties only, so a
 * field declared in a class body would not survive parceling, and each nested type must itself be
 * one Parcelize can write. Defaults differ: most strings start as an empty string, but
 * creation_time and feature_img start null. The lists categories, concern, video_path, localMedia,
 * cat and addmore_media, and the user object, also start null, while media, errorResponse and
 * processStatus start as empty lists, so readers need null checks on those fields.
 */
@Parcelize
data class BulletinTextStoryModel(
    var _id: Int = 0,
    var author: Int = 0,
    var bulletin_id: Int = 0,
    var bulletin_type: String? = "",
    var bulletin_types: String? = "",
    var categories: ArrayList<BulletinCategoryModel>? = null,
    var category: String? = "",
    var chat_count: Int = 0,
    var cms_auto_id: String? = "",
    var concern: List<BulletinConcernModel>? = null,
    var created_at: String? = "",
    var credits: String? = "",
    var description: String? = "",
    var english_title: String? = "",
    var excerpt: String? = "",
    var seo_description: String? = "",
    var feedback: String? = "",
    var state: String? = "",
    var district: String? = "",
    var fileto: String? = "",
    var flag: String? = "",
    var tags: String? = "",
    var locationAutoDetected: Int = 0,
    var language: String? = "",
    var location: String? = "",
    var news_type: String? = "",
    var parent_category: String? = "",
    var post_id: Int = 0,
    var post_status: String? = "",
    var post_type: String? = "",
    var setas: String? = "",
    var source: String? = "",
    var title: String? = "",
    var updated_at: String? = "",
    var url: String? = "",
    var video_content: String? = "",
    var video_quality: String? = "",
    var video_path: List<BulletinVideoPathModel>? = null,
    var media: List<String>? = ArrayList(),
    var localMedia: List<UploadMediaModel>? = null,
    var metadataFilled: Int = 0,
    var status: Int? = 0,
    var message: String? = "",
    var img_url: String? = "",
    var user: BulletinUserModel? = null,
    var edited_by: String? = "",
    var bulletin_time: String? = "",
    var cat: ArrayList<Int>? = null,
    var creation_time: String? = null,
    var feature_img: String? = null,
    var isTextStory: Boolean? = false,
    var img_caption: String? = "",
    var img_source: String? = "",
    var display_headline: String? = "",
    var send_to_youtube: String? = "",
    var editlock_user_id: Int? = 0,
    var editlock_datetime: String? = "",
    var addmore_media: List<MultiMediaListResponse>? = null,
    var violation_count: Int? = 0,
    var modration_web_url: String? = "",
    var orchestrator_response_video_t: String? = "",
    var project_name: String? = "",
    var aspect_ratio: String? = "",
    var social_img_s: String? = "",

    var videoDetail_filename: String? = "",
    var videoDetail_duration: Int? = 0,
    var videoDetail_width: Int? = 0,
    var videoDetail_height: Int? = 0,

    var isSubmitted : Boolean? = false,

    var errorResponse: ArrayList<BulletinErrorRespModel>? = ArrayList(),
    var processStatus: ArrayList<BulletinProcessStatusModel>? = ArrayList(),
):Parcelable
