/*
 * Carries a permalink and cms_name between Android components by writing both nullable strings
 * into a Parcel.
 */
package com.valratra.n18file.dashboard.model

import android.os.Parcel
import android.os.Parcelable

class PermaLinkModel(var permalink: String?, var cms_name: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(permalink)
        parcel.writeString(cms_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermaLinkModel> {
        override fun createFromParcel(parcel: Parcel): PermaLinkModel {
            // Reads in the same order writeToParcel wrote, permalink then cms_name; swapping
            // either side would swap the two fields.
            return PermaLinkModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PermaLinkModel?> {
            return arrayOfNulls(size)
        }
    }
}
