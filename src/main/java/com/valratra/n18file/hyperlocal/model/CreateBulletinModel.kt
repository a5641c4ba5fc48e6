/*
 * Describes a created bulletin with its id, timestamps, state, title, video paths and a created
 * flag, and flattens it into a parcel field by field. The Parcel constructor reads in exactly the
 * writeToParcel order, so adding or reordering a field means changing both sides together. Video
 * paths are written through their own writeToParcel and read back with
 * BulletinVideoPathModel.CREATOR.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class CreateBulletinModel(
    var bulletin_id: Int? = null,
    var created_at: String? = null,
    var state: String? = null,
    var status: String? = null,
    var time: String? = null,
    var title: String? = null,
    var video_path: List<BulletinVideoPathModel>? = null,
    var created_status: Boolean? = false
) : Parcelable {
    // Nullable values are stored behind a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { BulletinVideoPathModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An id of 42 writes 1 and then 42, while null writes only 0, which the constructor reads
        // as absent.
        val bulletin_id = bulletin_id
        if (bulletin_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bulletin_id)
        }
        parcel.writeString(created_at)
        parcel.writeString(state)
        parcel.writeString(status)
        parcel.writeString(time)
        parcel.writeString(title)
        val video_path = video_path
        if (video_path == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(video_path.size)
            for (model in video_path) {
                model.writeToParcel(parcel, flags)
            }
        }
        // The flag takes one or two ints: null writes 0, false writes 1 then 0, and true writes 1
        // then 1. It defaults to false, not null.
        val created_status = created_status
        if (created_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (created_status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateBulletinModel> {
        override fun createFromParcel(parcel: Parcel): CreateBulletinModel {
            return CreateBulletinModel(parcel)
        }

        override fun newArray(size: Int): Array<CreateBulletinModel?> {
            return arrayOfNulls(size)
        }
    }
}
