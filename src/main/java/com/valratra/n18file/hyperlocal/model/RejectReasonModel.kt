/*
 * Holds a nullable status, RejectReason list and error, each defaulting to null.
 */
package com.valratra.n18file.hyperlocal.model

data class RejectReasonModel(
    val status: Int? = null,
    val data: ArrayList<RejectReason>? = null,
    val error: RejectErrorResp? = null
)
