/*
 * Parcelable bundle of a post id, a list of file names, two image fields and optional video
 * details, with no defaults; VideoDetail must also be parcelable.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ProcessMediaBulletinModel(
    var post_id: String?,
    var file_name: ArrayList<String>,
    var feature_img: String?,
    var social_img_s: String?,
    var video_details: VideoDetail?
) : Parcelable
