/*
 * Response with a status, a message and a list of draft media entries.
 */
package com.valratra.n18file.preview.model

class DraftPostModel {
    var status: Int? = null
    var message: String? = null
    var media: List<DraftPostMediaModel>? = null
}
