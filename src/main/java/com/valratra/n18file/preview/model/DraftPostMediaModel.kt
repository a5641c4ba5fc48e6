/*
 * Mutable holder for one draft media item, with every field nullable and starting as null.
 */
package com.valratra.n18file.preview.model

class DraftPostMediaModel {

    var media_id: Int? = null
    var post_id: String? = null
    var media_url: String? = null
    var type: String? = null
    var updated_at: String? = null
    var name:String?=null
}
