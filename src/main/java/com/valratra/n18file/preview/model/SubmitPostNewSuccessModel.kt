/*
 * Parcelable result holding a post id and a list of MultipleUploadMediaModel items. writeToParcel
 * writes the id, the item count, then each item's own fields with no class name; the Parcel
 * constructor reads the count and calls the item type's creator that many times, so both sides
 * must keep this layout.
 */
package com.valratra.n18file.preview.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.valratra.n18file.hyperlocal.model.MultipleUploadMediaModel
import java.util.ArrayList

class SubmitPostNewSuccessModel(var post_id: String?, var addmore_mediafiles: ArrayList<MultipleUploadMediaModel>):
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // count followed by each media item written without a null marker
        parcel.readInt().let { count ->
            ArrayList<MultipleUploadMediaModel>(count).apply {
                for (i in 0 until count) {
                    add(parcelableCreator<MultipleUploadMediaModel>().createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(post_id)
        // Example: two items write 2 here, then two item bodies; an empty list writes 0 and the
        // reader adds nothing.
        parcel.writeInt(addmore_mediafiles.size)
        for (model in addmore_mediafiles) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitPostNewSuccessModel> {
        override fun createFromParcel(parcel: Parcel): SubmitPostNewSuccessModel {
            return SubmitPostNewSuccessModel(parcel)
        }

        override fun newArray(size: Int): Array<SubmitPostNewSuccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
