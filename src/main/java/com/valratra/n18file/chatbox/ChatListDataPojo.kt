/*
 * Holds one API page of chat posts along with its page count.
 */
package com.valratra.n18file.chatbox

class ChatListDataPojo {
    var node: List<ChatListNodeDataPojo>? = null
    var pageCount: Int? = null
}
