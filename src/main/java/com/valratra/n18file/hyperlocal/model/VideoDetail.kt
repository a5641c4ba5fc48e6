/*
 * Holds a video's file name, duration, height and width; @Parcelize generates the Parcel code.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoDetail(
    var filename: String,
    var duration: Int,
    var height: Int,
    var width: Int
) : Parcelable
