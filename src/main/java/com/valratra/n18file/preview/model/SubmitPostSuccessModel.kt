/*
 * Parcelable wrapper for a single nullable post id; the Parcel constructor reads back the one
 * string writeToParcel writes, and CREATOR builds instances from it.
 */
package com.valratra.n18file.preview.model

import android.os.Parcel
import android.os.Parcelable

class SubmitPostSuccessModel(var post_id: String?):
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null post_id is written as a null string and read back as null.
        parcel.writeString(post_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitPostSuccessModel> {
        override fun createFromParcel(parcel: Parcel): SubmitPostSuccessModel {
            return SubmitPostSuccessModel(parcel)
        }

        override fun newArray(size: Int): Array<SubmitPostSuccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
