/*
 * Response holding a status, a message and a nullable list of stream entries.
 */
package com.valratra.n18file.liveu.model

class LiveUPostMainResponse {
    var status: Int? = null
    var message: String? = null
    var data: List<LUStreamDataResponse?>? = null
}
