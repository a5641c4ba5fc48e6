/*
 * Holds a named category with a selection flag kept as text and an optional list of
 * BulletinSubtypeModel entries, and moves it across an Android Parcel. The two strings go first,
 * then a presence marker, the list size and each subtype in turn. The Parcel constructor reads
 * them back in that order and rebuilds the list as an ArrayList through the subtype's creator.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class BulletinCategoryModel(
    var name: String,
    var selected : String,
    var sub_type: List<BulletinSubtypeModel>?=null
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // A zero marker stands for a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val subTypeModelSize = parcel.readInt()
            // A size of 0 gives the empty range 0..-1, so an empty non-null list is restored
            // rather than null.
            ArrayList<BulletinSubtypeModel>(subTypeModelSize).apply {
                for (index in 0..subTypeModelSize - 1) {
                    this.add(BulletinSubtypeModel.CREATOR.createFromParcel(parcel))
                }
            }
        })

    companion object CREATOR : Parcelable.Creator<BulletinCategoryModel> {
        override fun createFromParcel(parcel: Parcel): BulletinCategoryModel {
            return BulletinCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinCategoryModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(selected)
        if (sub_type != null){
            parcel.writeInt(1)
            parcel.writeInt(sub_type?.size ?: 0)
            for (tag in sub_type!!){
                tag.writeToParcel(parcel,flags)
            }
        }else{
            parcel.writeInt(0)
        }
    }
}
