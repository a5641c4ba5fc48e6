/*
 * Pairs a numeric id with reason text; toString returns only the text.
 */
package com.valratra.n18file.hyperlocal.model

data class RejectReason(
    var id: Int,
    var reason: String
) {
    override fun toString(): String {
        return reason
    }
}
