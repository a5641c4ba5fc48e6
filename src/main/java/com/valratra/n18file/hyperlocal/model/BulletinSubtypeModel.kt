/*
 * Holds a subtype name and its selected flag, which is kept as a string, and flattens them into a
 * parcel as two strings with name first.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class BulletinSubtypeModel(
    var name: String,
    var selected: String) : Parcelable {
    /**
     * Both reads use !!, so a parcel holding a null string in either slot throws
     * NullPointerException here instead of building a model.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulletinSubtypeModel> {
        override fun createFromParcel(parcel: Parcel): BulletinSubtypeModel {
            return BulletinSubtypeModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinSubtypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
