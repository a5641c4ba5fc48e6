/*
 * Parcelable pair of a nullable post id and video type; CREATOR rebuilds an instance through the
 * Parcel constructor from what writeToParcel wrote.
 */
package com.valratra.n18file.preview.model

import android.os.Parcel
import android.os.Parcelable

class SubmitSuccessModel(var post_id: String?, var video_type: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // post_id goes first and video_type second, the same order the Parcel constructor reads
        // them in.
        parcel.writeString(post_id)
        parcel.writeString(video_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitSuccessModel> {
        override fun createFromParcel(parcel: Parcel): SubmitSuccessModel {
            return SubmitSuccessModel(parcel)
        }

        override fun newArray(size: Int): Array<SubmitSuccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
