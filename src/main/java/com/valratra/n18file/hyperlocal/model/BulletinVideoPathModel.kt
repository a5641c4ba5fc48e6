/*
 * Pairs an optional list of data nodes with a type string and flattens both into a parcel. Each
 * node is written through its own writeToParcel with no class tag, so the constructor rebuilds
 * them with BulletinDataNodeModel.CREATOR.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class BulletinVideoPathModel(
    var node: List<BulletinDataNodeModel>? = null,
    var type: String? = null
) : Parcelable {
    // The list is stored as a presence flag, then its size, then each element
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { BulletinDataNodeModel.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the null check smart-cast the mutable property. For two nodes the
        // parcel gets 1, then 2, then both nodes, then type.
        val node = node
        if (node == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(node.size)
            for (model in node) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulletinVideoPathModel> {
        override fun createFromParcel(parcel: Parcel): BulletinVideoPathModel {
            return BulletinVideoPathModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinVideoPathModel?> {
            return arrayOfNulls(size)
        }
    }
}
