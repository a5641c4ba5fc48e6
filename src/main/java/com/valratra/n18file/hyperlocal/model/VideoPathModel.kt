/*
 * Groups a list of VideoNodeModel entries under a type string for passing through a Parcel. The
 * list goes first, as a count followed by each node's strings, then the type. The Parcel
 * constructor mirrors that order and reads each node with VideoNodeModel.CREATOR.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class VideoPathModel(
    val node: List<VideoNodeModel>,
    val type: String
):Parcelable {
    constructor(parcel: Parcel) : this(
        ArrayList<VideoNodeModel>().apply {
            // readInt runs once to set the loop bound; a count of 0 gives an empty list.
            for (i in 0 until parcel.readInt()) {
                add(VideoNodeModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(node.size)
        node.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPathModel> {
        override fun createFromParcel(parcel: Parcel): VideoPathModel {
            return VideoPathModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoPathModel?> {
            return arrayOfNulls(size)
        }
    }
}
