/*
 * Mutable holder for one chat room comment and its status, with every field null until set.
 */
package com.valratra.n18file.chatroom

class Node {
    var status: Int? = null
    var message: String? = null
    var user_id: String? = null
    var author: String? = null
    var comment_description: String? = null
    var updated_time: String? = null
    var updated_date: String? = null
}
