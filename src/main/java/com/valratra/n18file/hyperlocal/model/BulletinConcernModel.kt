/*
 * Holds one question with its answer and moves the pair across an Android Parcel as two strings,
 * read back in the order they are written.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class BulletinConcernModel(
    var question: String,
    var answer: String
) : Parcelable {
    /**
     * Both strings come from non-null properties when written, so the !! asserts hold for parcels
     * this class wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulletinConcernModel> {
        override fun createFromParcel(parcel: Parcel): BulletinConcernModel {
            return BulletinConcernModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinConcernModel?> {
            return arrayOfNulls(size)
        }
    }
}
