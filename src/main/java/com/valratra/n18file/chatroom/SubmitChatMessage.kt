/*
 * Holds the five nullable strings of a chat message submission so Android can pass it between
 * components as a Parcelable. A Parcel stores values by position, so writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.valratra.n18file.chatroom

import android.os.Parcel
import android.os.Parcelable

class SubmitChatMessage(var comment_desc: String?,
                        var user_id:String?,
                        var post_id:String?,
                        var editor_id:String?,
                        var author:String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment_desc)
        parcel.writeString(user_id)
        parcel.writeString(post_id)
        parcel.writeString(editor_id)
        parcel.writeString(author)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitChatMessage> {
        /**
         * Reads the strings back in constructor order: comment_desc, user_id, post_id, editor_id,
         * author. Reordering either side silently swaps the fields.
         */
        override fun createFromParcel(parcel: Parcel): SubmitChatMessage {
            return SubmitChatMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubmitChatMessage?> {
            return arrayOfNulls(size)
        }
    }
}
