/*
 * Mutable holder for a title, a dimension and an RSS URL, each null until set.
 */
package com.valratra.n18file.dashboard.model.tabs

class PostStatusModel {
    var title: String? = null
    var dimension: String? = null
    var rss_url: String? = null
}
