/*
 * Pairs a first name with a non-null integer id.
 */
package com.valratra.n18file.hyperlocal.model

data class FilterReportorItem(
    val first_name: String,
    val id: Int
)
