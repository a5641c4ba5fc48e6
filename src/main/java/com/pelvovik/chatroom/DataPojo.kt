/*
 * Holds one post's metadata and its chat nodes, all nullable.
 */
package com.pelvovik.chatroom

class DataPojo {
    val cms_id: Int? = null
    val editor_id: Int? = null
    val page_count: Int? = null
    val post_id : String ? = null
    val post_url: String? = null
    val post_title: String? = null
    val node: List<Node>? = null
}
