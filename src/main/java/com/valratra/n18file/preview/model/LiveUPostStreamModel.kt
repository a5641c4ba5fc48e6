/*
 * Parcelable pair of a nullable post id and the liveu_list string; CREATOR rebuilds an instance
 * through the Parcel constructor from what writeToParcel wrote.
 */
package com.valratra.n18file.preview.model

import android.os.Parcel
import android.os.Parcelable

class LiveUPostStreamModel(var post_id: String?, var liveu_list: String?): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in the order the Parcel constructor reads: post_id, then liveu_list; swapping
        // either side mixes the two values up.
        parcel.writeString(post_id)
        parcel.writeString(liveu_list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveUPostStreamModel> {
        override fun createFromParcel(parcel: Parcel): LiveUPostStreamModel {
            return LiveUPostStreamModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveUPostStreamModel?> {
            return arrayOfNulls(size)
        }
    }
}
