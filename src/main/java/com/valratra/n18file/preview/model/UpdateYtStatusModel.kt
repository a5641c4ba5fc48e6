/*
 * Parcelable pair of a nullable send_to_youtube string and comment, both defaulting to null;
 * CREATOR rebuilds instances through the Parcel constructor from what writeToParcel wrote.
 */
package com.valratra.n18file.preview.model

import android.os.Parcel
import android.os.Parcelable

class UpdateYtStatusModel(var send_to_youtube: String? = null , var comment: String? = null): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // send_to_youtube is written before comment, matching the Parcel constructor's read order;
        // both may be null.
        parcel.writeString(send_to_youtube)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateYtStatusModel> {
        override fun createFromParcel(parcel: Parcel): UpdateYtStatusModel {
            return UpdateYtStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<UpdateYtStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
