/*
 * Immutable response with a status, a message and a list of strings.
 */
package com.valratra.n18file.preview.model

data class StateDistrictModel(
    val status: Int? = null,
    val message: String? = null,
    val data: List<String>? = null
)
