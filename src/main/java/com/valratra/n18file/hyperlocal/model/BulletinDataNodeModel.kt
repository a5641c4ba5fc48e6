/*
 * Carries a thumbnail, a url and a nullable selection flag, and implements Parcelable by hand, so
 * the Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class BulletinDataNodeModel(
    var thumbnail: String? = null,
    var url: String? = null,
    var selected: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Selected goes out as a presence int then a value int: true becomes 1,1, false becomes 1,0,
     * and null a single 0, which the constructor's read mirrors.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(url)
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BulletinDataNodeModel> {
        override fun createFromParcel(parcel: Parcel): BulletinDataNodeModel {
            return BulletinDataNodeModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinDataNodeModel?> {
            return arrayOfNulls(size)
        }
    }

}
