/*
 * Holds one album item's text fields, its media reference and three flags, and lets Android pass
 * it between components as a Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

data class AlbumStory(var title:String,var description:String? = null,
                      var alt:String,var caption:String,var media_id:String?,var media_url:String,var id:String,
                      var post_id:String,var attribution:String, var isImageSizeAlertShown: Boolean = false,
                      var isSaved : Boolean = false, var isFromServer: Boolean = false): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(alt)
        parcel.writeString(caption)
        parcel.writeString(media_id)
        parcel.writeString(media_url)
        parcel.writeString(id)
        parcel.writeString(post_id)
        parcel.writeString(attribution)
        // Booleans are written as ints, 1 or 0; for example, isSaved true writes 1.
        parcel.writeInt(if (isImageSizeAlertShown) 1 else 0)
        parcel.writeInt(if (isSaved) 1 else 0)
        parcel.writeInt(if (isFromServer) 1 else 0)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumStory> {

        override fun createFromParcel(parcel: Parcel): AlbumStory {
            // Values are read by position in write order, and each int becomes true when nonzero,
            // so a reordered write would silently swap fields.
            return AlbumStory(parcel.readString(), parcel.readString(),
                    parcel.readString(),parcel.readString(),
                    parcel.readString(),parcel.readString(),parcel.readString(),
                    parcel.readString(),parcel.readString(),parcel.readInt() != 0,parcel.readInt() != 0,parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlbumStory?> {
            return arrayOfNulls(size)
        }
    }
}
