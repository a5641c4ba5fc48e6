/*
 * Mutable holder of nullable ids and text for one chat comment.
 */
package com.valratra.n18file.chatroom

class ChatMessagePojo {
    var cms_id: String? = null
    var user_id: String? = null
    var post_id: String? = null
    var comment_desc: String? = null
    var editor_id: String? = null
}
