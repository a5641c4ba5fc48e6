package com.valratra.n18file.reportstory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One media file of a story or bulletin: where it is on the device, where it went online, and how
 * far its compression and upload have come.
 */
@Parcelize
data class UploadMediaModel(
    var mediaType: String? = null,
    var thumbnail: String? = null,
    var filePath: String? = null,
    var fileUri: String? = null,
    var mCustomFileUri: String? = null,
    var isUploaded: Boolean = false,
    var isMainImgUploaded: String? = null,
    var isImgCaptionUploaded: String? = null,
    var isMediaImageUploadAll: Boolean = false,
    var watermark: String? = null,
    var onlinePath: String? = null,
    var name: String? = null,
    var imagetype: String? = null,
    var fileName: String? = null,
    var mImageCaption: String? = null,
    var mImgSource: String? = null,
    var mAlt: String? = null,
    var post_id: String? = null,
    var mediaid: Int = 0,
    var keyname: String? = null,
    var serviceID: Int = 0,
    var resolution: String? = null,
    var compressedVideoPath: String? = null,
    var compressedVideoUri: String? = null,
    var videoCompressed: Boolean = false,
    var compressingstatus: String? = null,
    var compressFail: Boolean = false,
    var uploadingStatus: String? = null,
    var uploadingProgress: Int = 0,
    var progresssize: String? = null,
    var fileDeleted: Boolean = false,
    var isFromOnlineMedia: Boolean = false
) : Parcelable
