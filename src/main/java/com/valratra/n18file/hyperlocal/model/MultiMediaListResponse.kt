/*
 * A Parcelable holder of three nullable strings. writeToParcel writes caption, source and alt in
 * that order, and the Parcel constructor reads them back in the same order, so any new field must
 * go at the same position in both.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class MultiMediaListResponse(
    var caption: String? = null,
    var source: String? = null,
    var alt: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(source)
        parcel.writeString(alt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this Creator through the CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<MultiMediaListResponse> {
        override fun createFromParcel(parcel: Parcel): MultiMediaListResponse {
            return MultiMediaListResponse(parcel)
        }

        override fun newArray(size: Int): Array<MultiMediaListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
