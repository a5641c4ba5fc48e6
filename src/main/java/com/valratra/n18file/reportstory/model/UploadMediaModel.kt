/*
 * Parcelable holder for one media item of an upload: its source paths and URIs, compression and
 * upload state, ids and caption fields. writeToParcel flattens the constructor fields in
 * declaration order, and the secondary constructor, reached through CREATOR, reads them back in
 * that same order. This is what lets an item travel in intent extras, as TrimmerActivity receives
 * one and returns it.
 */
package com.valratra.n18file.reportstory.model

import android.os.Parcel
import android.os.Parcelable

data class UploadMediaModel(
    var mediaType: String?,
    var post_id: String?,
    var onlinePath: String?,
    var fileUri: String?,
    var mCustomFileUri: String?,
    var isFromOnlineMedia: Boolean,
    var compressedVideoPath: String?,
    var compressedVideoUri: String?,
    var videoCompressed: Boolean,
    var resolution: String?,
    var keyname: String? = "",
    var name: String? = "",
    var imagetype: String? = "",
    var fileName: String? = "",
    var compressingstatus: String? = "",
    var compressFail: Boolean = false,
    var uploadingStatus: String? = "",
    var uploadingProgress: Int = 0,
    var mediaid: Int = 0,
    var serviceID: Int = 0,
    var fileDeleted: Boolean = false,
    var progresssize: String? = "",
    var addmore_img_caption: String? = "",
    var addmore_img_source: String? = "",
    var addmore_img_alt: String? = ""
) : Parcelable {
    /**
     * Declared in the body, so it is outside the primary constructor, the data-class equals,
     * hashCode and copy, and the parcel; an item rebuilt from a parcel starts with it false.
     */
    var multiMedia: Boolean = false

    /**
     * Reads must match writeToParcel one for one, in order and type. A Boolean comes back from an
     * Int as true for any non-zero value, and every string may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Each Boolean is written as the Int 1 or 0 for the constructor's != 0 test. A new field must
     * be written here and read at the same position in the parcel constructor, or every later
     * field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaType)
        parcel.writeString(post_id)
        parcel.writeString(onlinePath)
        parcel.writeString(fileUri)
        parcel.writeString(mCustomFileUri)
        parcel.writeInt(if (isFromOnlineMedia) 1 else 0)
        parcel.writeString(compressedVideoPath)
        parcel.writeString(compressedVideoUri)
        parcel.writeInt(if (videoCompressed) 1 else 0)
        parcel.writeString(resolution)
        parcel.writeString(keyname)
        parcel.writeString(name)
        parcel.writeString(imagetype)
        parcel.writeString(fileName)
        parcel.writeString(compressingstatus)
        parcel.writeInt(if (compressFail) 1 else 0)
        parcel.writeString(uploadingStatus)
        parcel.writeInt(uploadingProgress)
        parcel.writeInt(mediaid)
        parcel.writeInt(serviceID)
        parcel.writeInt(if (fileDeleted) 1 else 0)
        parcel.writeString(progresssize)
        parcel.writeString(addmore_img_caption)
        parcel.writeString(addmore_img_source)
        parcel.writeString(addmore_img_alt)
    }

    /**
     * 0 says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<UploadMediaModel> {
        override fun createFromParcel(parcel: Parcel): UploadMediaModel {
            return UploadMediaModel(parcel)
        }

        override fun newArray(size: Int): Array<UploadMediaModel?> {
            return arrayOfNulls(size)
        }
    }
}
