/*
 * Data class tracking one upload: post id, file name, optional paths and media type, optional
 * media id, and compress and upload failure flags. writeToParcel and the Parcel constructor use
 * the same field order, so both must change together.
 */
package com.valratra.n18file.preview.model

import android.os.Parcel
import android.os.Parcelable

data class UploadDataModel(var post_id:String,var fileName: String,var uploadedFilePath:String?,
                           var mediaType:String?,var mCompressedVideoPath:String?,var path:String?,
                           var mediaid:Int?,var compressFail:Boolean,var uploadFail:Boolean): Parcelable {
    /**
     * The first two strings are asserted non-null with !!, so a parcel holding null there throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0)
            null
        else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(post_id)
        parcel.writeString(fileName)
        parcel.writeString(uploadedFilePath)
        parcel.writeString(mediaType)
        parcel.writeString(mCompressedVideoPath)
        parcel.writeString(path)
        // Example: mediaid 7 writes 1 then 7; null writes only 0, and the reader skips the value
        // read when it sees 0.
        if (mediaid == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            mediaid?.let { parcel.writeInt(it) }
        }
        // Booleans travel as 1 or 0; the reader takes any nonzero int as true.
        parcel.writeInt(if (compressFail) 1 else 0)
        parcel.writeInt(if (uploadFail) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadDataModel> {
        override fun createFromParcel(parcel: Parcel): UploadDataModel {
            return UploadDataModel(parcel)
        }

        override fun newArray(size: Int): Array<UploadDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
