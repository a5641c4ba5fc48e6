/*
 * A chat message: text, a timestamp and a type code.
 */
package com.pelvovik.model

class ChatModel {
    var msg: String? = null
    var timeStamp: Long = 0
    var type: Int = 0
}
