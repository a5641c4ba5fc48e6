/*
 * Holds a file name plus caption, source and alt text, each nullable and defaulting to an empty
 * string.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MultipleUploadMediaModel(
    var file_name: String? = "",
    var addmore_img_caption: String? = "",
    var addmore_img_source: String? = "",
    var addmore_img_alt: String? = ""
) : Parcelable
