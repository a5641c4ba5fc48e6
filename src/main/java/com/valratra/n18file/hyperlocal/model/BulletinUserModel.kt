/*
 * Holds a user's first and last names, both nullable, and writes them to a parcel as two strings
 * that the Parcel constructor reads back in the same order through CREATOR.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

class BulletinUserModel(
    var first_name: String? = null,
    var last_name: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Field order here must match the constructor's reads, or the two names come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first_name)
        parcel.writeString(last_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulletinUserModel> {
        override fun createFromParcel(parcel: Parcel): BulletinUserModel {
            return BulletinUserModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
