/*
 * Groups a post id, an id and a media URL, each nullable and defaulting to null.
 */
package com.valratra.n18file.hyperlocal.model

data class DeletePhotoGallery(
    var post_id : String?=null,
    var id : String?=null,
    var media_url : String?=null,
)
