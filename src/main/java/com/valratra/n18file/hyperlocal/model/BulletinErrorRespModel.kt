/*
 * Holds an error's time, message and endpoint as three nullable strings and parcels them by hand.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

class BulletinErrorRespModel(
    var errorTime: String?= null,
    var errorMsg: String?= null,
    var errorEndPoint: String?= null
):Parcelable{
    /**
     * Reads the strings in writeToParcel's order; changing the order on one side alone would
     * silently swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Zero declares no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorTime)
        parcel.writeString(errorMsg)
        parcel.writeString(errorEndPoint)
    }

    companion object CREATOR : Parcelable.Creator<BulletinErrorRespModel> {
        override fun createFromParcel(parcel: Parcel): BulletinErrorRespModel {
            return BulletinErrorRespModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinErrorRespModel?> {
            return arrayOfNulls(size)
        }
    }

}
