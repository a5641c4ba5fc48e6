/*
 * Carries error time, message and endpoint strings across Android parcels. The Parcel constructor
 * reads the three strings back in the same order writeToParcel writes them, and CREATOR lets the
 * framework rebuild instances.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

class BulletinProcessStatusModel(
    var errorTime: String? = null,
    var errorMsg: String? = null,
    var errorEndPoint: String? = null
) : Parcelable {
    /**
     * A null field round-trips as null, since Parcel.readString returns whatever writeString
     * stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorTime)
        parcel.writeString(errorMsg)
        parcel.writeString(errorEndPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulletinProcessStatusModel> {
        override fun createFromParcel(parcel: Parcel): BulletinProcessStatusModel {
            return BulletinProcessStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinProcessStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
