/*
 * Holds an audio result: an Int status plus violations, each with time, sort, id and named types.
 */
package com.pelvovik.model

import java.io.Serializable

data class AudioViolationModel(
    var audio: String,
    var status: Int,
    var violations: List<Violation>
) : Serializable {
    data class Violation(
        var status: String,
        var type: List<Type>,
        var time: String,
        var sort: String,
        var id: String
    ) : Serializable

    /**
     * Percentage stays a String, not a number.
     */
    data class Type(
        var name: String,
        var percentage: String
    ) : Serializable{

    }
}
