/*
 * Passes a post's id, feature image, media file names, social image, optional video details and
 * optional AlbumStory gallery through a Parcel. writeToParcel and the Parcel constructor must keep
 * the same order: three strings and the string list, a tagged value for the video details, then a
 * gallery presence flag. When the flag is set, the gallery's size and each item follow.
 */
package com.valratra.n18file.hyperlocal.model

import android.os.Parcel
import android.os.Parcelable

class SubmitPostBulletinModel(
    var post_id: String?,
    var feature_img: String?,
    var media_files: ArrayList<String>,
    var social_img_s: String?,
    var video_details: VideoDetail?,
    var photo_gallery: ArrayList<AlbumStory>?,
):Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList() as ArrayList<String>,
        parcel.readString(),
        parcel.readValue(SubmitPostBulletinModel::class.java.classLoader) as VideoDetail?,
        if (parcel.readInt() == 0) null else ArrayList<AlbumStory>().apply {
            for (i in 0 until parcel.readInt()) {
                add(AlbumStory.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(post_id)
        parcel.writeString(feature_img)
        parcel.writeStringList(media_files)
        parcel.writeString(social_img_s)
        parcel.writeValue(video_details)
        if(photo_gallery != null){
            parcel.writeInt(1)
            parcel.writeInt(photo_gallery!!.size)
            photo_gallery?.forEach { it.writeToParcel(parcel, flags) }
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitPostBulletinModel> {
        override fun createFromParcel(parcel: Parcel): SubmitPostBulletinModel {
            return SubmitPostBulletinModel(parcel)
        }

        override fun newArray(size: Int): Array<SubmitPostBulletinModel?> {
            return arrayOfNulls(size)
        }
    }
}
