/*
 * Passes a post id, a list of file names and a list of MultipleUploadMediaModel items through a
 * Parcel. writeToParcel writes the id, the name list, then a count followed by each media item.
 * The Parcel constructor reads them back in that exact order, so the two must change together.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class ProcessMultipleMediaBulletinModel(
    var post_id: String?,
    var file_name: ArrayList<String>,
    var addmore_mediafiles: ArrayList<MultipleUploadMediaModel>
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList() as ArrayList<String>,
        ArrayList<MultipleUploadMediaModel>().apply {
            // The bound is the count from writeToParcel, read once; each item is rebuilt by the
            // MultipleUploadMediaModel creator, and a count of 0 gives an empty list.
            for (i in 0 until parcel.readInt()) {
                add(parcelableCreator<MultipleUploadMediaModel>().createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(post_id)
        parcel.writeStringList(file_name)
        parcel.writeInt(addmore_mediafiles.size)
        addmore_mediafiles.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessMultipleMediaBulletinModel> {
        override fun createFromParcel(parcel: Parcel): ProcessMultipleMediaBulletinModel {
            return ProcessMultipleMediaBulletinModel(parcel)
        }

        override fun newArray(size: Int): Array<ProcessMultipleMediaBulletinModel?> {
            return arrayOfNulls(size)
        }
    }
}
