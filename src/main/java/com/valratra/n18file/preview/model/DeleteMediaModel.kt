/*
 * Parcelable pair of a nullable post id and media URL; CREATOR rebuilds an instance through the
 * Parcel constructor, which reads back what writeToParcel wrote.
 */
package com.valratra.n18file.preview.model

import android.os.Parcel
import android.os.Parcelable

class DeleteMediaModel(var post_id: String? = null , var media_url: String? = null): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match the Parcel constructor: post_id first, then media_url, since a parcel
        // carries no field names.
        parcel.writeString(post_id)
        parcel.writeString(media_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteMediaModel> {
        override fun createFromParcel(parcel: Parcel): DeleteMediaModel {
            return DeleteMediaModel(parcel)
        }

        override fun newArray(size: Int): Array<DeleteMediaModel?> {
            return arrayOfNulls(size)
        }
    }
}
