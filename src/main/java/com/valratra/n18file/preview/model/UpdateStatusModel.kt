/*
 * Parcelable pair of a nullable post status and comment, both defaulting to null; CREATOR rebuilds
 * instances through the Parcel constructor, which reads what writeToParcel wrote.
 */
package com.valratra.n18file.preview.model

import android.os.Parcel
import android.os.Parcelable

class UpdateStatusModel(var post_status: String? = null , var comment: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // post_status is written before comment to match the read order in the Parcel constructor;
        // either may be null.
        parcel.writeString(post_status)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateStatusModel> {
        override fun createFromParcel(parcel: Parcel): UpdateStatusModel {
            return UpdateStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<UpdateStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
