/*
 * Wraps a response made of a nullable list of categories, a status code and a message, and moves
 * it across an Android Parcel. The list goes first as a marker, a size and each item written by
 * BulletinCMSCategoryDataModel and read back by its creator. The status and the message follow,
 * and the constructor must read in this same order.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class BulletinCMSCategoryModel(
    var category : ArrayList<BulletinCMSCategoryDataModel>?=null,
    var status: Int,
    var message:String
):Parcelable{
    constructor(parcel: Parcel) : this(
        // A zero marker stands for a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val categoryDataSize = parcel.readInt()
            ArrayList<BulletinCMSCategoryDataModel>(categoryDataSize).apply {
                for (index in 0..categoryDataSize - 1) {
                    this.add(BulletinCMSCategoryDataModel.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category != null){
            parcel.writeInt(1)
            parcel.writeInt(category?.size ?: 0)
            for (tag in category!!){
                tag.writeToParcel(parcel,flags)
            }
        }else{
            parcel.writeInt(0)
        }
        // Status and message are written after the whole list, so any change to the item layout
        // shifts where these are read.
        parcel.writeInt(status)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<BulletinCMSCategoryModel> {
        override fun createFromParcel(parcel: Parcel): BulletinCMSCategoryModel {
            return BulletinCMSCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinCMSCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
