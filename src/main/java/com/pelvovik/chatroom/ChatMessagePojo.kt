/*
 * Holds the fields of one chat message as mutable, nullable strings.
 */
package com.pelvovik.chatroom

class ChatMessagePojo {

     var user_id: String? = null

    var cms_id: String? = null

    var comment_desc: String? = null

    var post_id: String? = null

    var editor_id: String? = null
}
