/*
 * Holds one media entry from a stream response as mutable fields, each nullable and null until
 * set.
 */
package com.valratra.n18file.liveu.model

class LUStreamDataResponse {
    var media_id: Int? = null
    var post_id: String? = null
    var media_url: String? = null
    var caption: Any? = null
    var type: String? = null
    var updated_at: String? = null
}
