/*
 * Immutable triple of non-null dimension, RSS URL and title strings.
 */
package com.valratra.n18file.hyperlocal.model

data class PostStatusesModel(val dimension:String,val rss_url:String,val title:String)
