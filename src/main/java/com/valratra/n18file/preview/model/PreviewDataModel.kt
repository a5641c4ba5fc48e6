/*
 * Carries one post's preview data, meaning its text fields, media lists, status values and
 * permalinks, between Android components by flattening it into a Parcel. writeToParcel writes
 * every property in declaration order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. The two sides must therefore
 * change together: any added, removed or reordered field shifts every later read.
 */
package com.valratra.n18file.preview.model

import android.os.Parcel
import android.os.Parcelable
import com.valratra.n18file.dashboard.model.PermaLinkModel
import com.valratra.n18file.reportstory.model.UploadMediaModel

data class PreviewDataModel(
    var timestamp: Long,
    var title: String?,
    var sub_title: String?,
    var body: String?,
    var tags: String?,
    var location: String?,
    var news_type: String?,
    var category: String?,
    var language: String?,
    var author: String?,
    var source: String?,
    var channel: String?,
    var stream: String?,
    var credits: String? = null,
    var flag: String? = null,
    var media: List<String>? = null,
    var placeholder: List<String>? = null,
    var localMedia: ArrayList<UploadMediaModel>? = null,
    var uploadedMedia: List<String>? = null,
    var updated_at: String?,
    var post_id: String,
    var fromPage: String? = "",
    var excerpt: String? = null,
    var description: String? = null,
    var post_published: Int? = null,
    var created_at: String? = null,
    var img_url: String? = null,
    var message: String? = null,
    var post_status: String? = null,
    var feedback: String? = null,
    var comment_status: String? = null,
    var chat_count: Int = 0,
    var status: Int = 0,
    var permalink: List<PermaLinkModel>? = null,
    var submitStatus: String? = null,
    var fileto: String? = null
) : Parcelable {
    // Reads fields in the same order as writeToParcel; nullable lists and Int are prefixed by a presence flag
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size follows the presence marker. For two items the stream holds 1, then 2, then
            // two UploadMediaModel records back to back.
            val size = parcel.readInt()
            ArrayList<UploadMediaModel>(size).apply {
                // Each element is rebuilt by its own CREATOR, which must consume exactly what its
                // writeToParcel wrote, or every later field here is misread.
                repeat(size) { add(UploadMediaModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<PermaLinkModel>(size).apply {
                repeat(size) { add(PermaLinkModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestamp)
        parcel.writeString(title)
        parcel.writeString(sub_title)
        parcel.writeString(body)
        parcel.writeString(tags)
        parcel.writeString(location)
        parcel.writeString(news_type)
        parcel.writeString(category)
        parcel.writeString(language)
        parcel.writeString(author)
        parcel.writeString(source)
        parcel.writeString(channel)
        parcel.writeString(stream)
        parcel.writeString(credits)
        parcel.writeString(flag)
        // writeStringList stores null as a negative length that createStringArrayList turns back
        // into null, so these lists keep null apart from empty without an extra marker.
        parcel.writeStringList(media)
        parcel.writeStringList(placeholder)
        // A null list writes only 0, while an empty list writes 1 then 0, so an empty list reads
        // back as an empty ArrayList, not null.
        if (localMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(localMedia!!.size)
            // The caller's flags are passed on to each nested item unchanged.
            localMedia!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(uploadedMedia)
        parcel.writeString(updated_at)
        // post_id is non-nullable, so a value written here is never null, and the reader's !!
        // holds for parcels produced by this method.
        parcel.writeString(post_id)
        parcel.writeString(fromPage)
        parcel.writeString(excerpt)
        parcel.writeString(description)
        // A null value writes the marker 0 alone, and zero writes 1 then 0, so a stored 0 survives
        // the round trip instead of becoming null.
        if (post_published == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(post_published!!)
        }
        parcel.writeString(created_at)
        parcel.writeString(img_url)
        parcel.writeString(message)
        parcel.writeString(post_status)
        parcel.writeString(feedback)
        parcel.writeString(comment_status)
        // These non-null Ints are written bare, with no presence marker, matching the plain
        // readInt calls on the reading side.
        parcel.writeInt(chat_count)
        parcel.writeInt(status)
        if (permalink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(permalink!!.size)
            permalink!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(submitStatus)
        parcel.writeString(fileto)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up by name.
     */
    companion object CREATOR : Parcelable.Creator<PreviewDataModel> {
        override fun createFromParcel(parcel: Parcel): PreviewDataModel {
            return PreviewDataModel(parcel)
        }

        /**
         * The array comes back with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<PreviewDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
