/*
 * Data class for one chat list entry, with all fields nullable and defaulting to null. A
 * no-argument constructor therefore exists, and equals, hashCode and copy cover every field.
 */
package com.valratra.n18file.chatbox

data class ChatListNodeDataPojo(
    var title: String? = null,
    var excerpt: String? = null,
    var location: String? = null,
    var news_type: String? = null,
    var category: String? = null,
    var language: String? = null,
    var chat_count: String? = null,
    var media: List<String>? = null,
    var updated_at: String? = null,
    var post_id: String? = null,
    var description: String? = null,
    var img_url: String? = null
)
