/*
 * Parcels a filter title with its list of option strings; as a data class it also compares and
 * hashes by both fields.
 */
package com.valratra.n18file.dashboard.model.filter

import android.os.Parcel
import android.os.Parcelable

data class PostFilterModel(var title: String?, var options: List<String>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostFilterModel> {
        override fun createFromParcel(parcel: Parcel): PostFilterModel {
            // Must read the title before the options to mirror writeToParcel, and
            // createStringArrayList pairs with writeStringList.
            return PostFilterModel(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<PostFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
