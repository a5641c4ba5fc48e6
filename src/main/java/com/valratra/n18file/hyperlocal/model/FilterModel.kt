/*
 * Pairs display text and a nullable id with a mutable checked flag.
 */
package com.valratra.n18file.hyperlocal.model

data class FilterModel(
    val text: String,
    var isCheck: Boolean,
    val id: Int?
)
