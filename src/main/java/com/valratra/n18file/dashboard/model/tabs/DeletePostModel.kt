/*
 * Holds a message and a numeric status, both nullable and null unless passed in.
 */
package com.valratra.n18file.dashboard.model.tabs

data class DeletePostModel(
    var message: String? = null,
    var status: Int? = null
)
