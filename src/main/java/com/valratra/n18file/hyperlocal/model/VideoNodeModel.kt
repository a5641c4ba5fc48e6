/*
 * Pairs a thumbnail string with a url string. writeToParcel writes both as strings in that order,
 * and the Parcel constructor reads them back in the same order.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class VideoNodeModel(
    val thumbnail: String,
    val url: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoNodeModel> {
        override fun createFromParcel(parcel: Parcel): VideoNodeModel {
            return VideoNodeModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoNodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
