/*
 * Immutable status code and message, both defaulting to null.
 */
package com.valratra.n18file.preview.model

data class UpdateStatusResponseModel(
    val status: Int? = null,
    val message: String? = null
)
