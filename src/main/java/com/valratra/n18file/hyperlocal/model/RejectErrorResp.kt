/*
 * Holds a short message and a detailed message for a rejection error.
 */
package com.valratra.n18file.hyperlocal.model

data class RejectErrorResp(
    val message: String,
    val detailMessage: String
)
