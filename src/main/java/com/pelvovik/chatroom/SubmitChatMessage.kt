/*
 * Carries a message to send and lets it cross Android component boundaries as a Parcelable.
 */
package com.pelvovik.chatroom

import android.os.Parcel
import android.os.Parcelable

class SubmitChatMessage(
    var comment_desc: String?,
    var user_id: String?,
    var post_id: String?,
    var editor_id: String?,
    var author: String?
) :
    Parcelable {

    /**
     * Write order must match the read order in createFromParcel; reordering either side would swap
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment_desc)
        parcel.writeString(user_id)
        parcel.writeString(post_id)
        parcel.writeString(editor_id)
        parcel.writeString(author)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitChatMessage> = SubmitChatMessage.Creator()
    }

    class Creator : Parcelable.Creator<SubmitChatMessage> {
        override fun createFromParcel(parcel: Parcel): SubmitChatMessage {
            return SubmitChatMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<SubmitChatMessage?> {
            return arrayOfNulls(size)
        }
    }
}
