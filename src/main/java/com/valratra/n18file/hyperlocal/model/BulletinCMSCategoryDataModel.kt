/*
 * Holds one category node, with ids, names, taxonomy fields, a parent id, a count, a selection
 * flag kept as text and optional child nodes, and moves the whole tree across an Android Parcel.
 * writeToParcel and the Parcel constructor must keep one field order, and both recurse into the
 * children.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class BulletinCMSCategoryDataModel(
    var term_id: Int,
    var name: String,
    var slug: String,
    var term_group: Int,
    var term_taxonomy_id: Int,
    var taxonomy: String,
    var description: String,
    var parent: Int,
    var count: Int,
    var filter: String,
    var selected: String = "false",
    var children: ArrayList<BulletinCMSCategoryDataModel>? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any added field must go in
     * the same place in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        // A zero marker stands for a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val childrenSize = parcel.readInt()
            ArrayList<BulletinCMSCategoryDataModel>(childrenSize).apply {
                // A size of 0 gives the empty range 0..-1, so an empty but non-null list is
                // restored rather than null.
                for (index in 0..childrenSize - 1) {
                    // Each child is read through the same creator, depth-first, which matches how
                    // writeToParcel nests each child's block.
                    this.add(CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    companion object CREATOR : Parcelable.Creator<BulletinCMSCategoryDataModel> {
        override fun createFromParcel(parcel: Parcel): BulletinCMSCategoryDataModel {
            return BulletinCMSCategoryDataModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletinCMSCategoryDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(term_id)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeInt(term_group)
        parcel.writeInt(term_taxonomy_id)
        parcel.writeString(taxonomy)
        parcel.writeString(description)
        parcel.writeInt(parent)
        parcel.writeInt(count)
        parcel.writeString(filter)
        parcel.writeString(selected)
        // Two children are written as 1, then 2, then each child's full field block with its own
        // children included.
        if (children != null){
            parcel.writeInt(1)
            parcel.writeInt(children?.size ?: 0)
            for (tag in children!!){
                tag.writeToParcel(parcel,flags)
            }
        }else{
            parcel.writeInt(0)
        }
    }
}
