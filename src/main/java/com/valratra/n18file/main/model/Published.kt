package com.valratra.n18file.main.model

/**
 * Holds a titled entry with an rss_url and an optional count.
 */
class Published {
    var title: String? = null
    var rss_url: String? = null
    var count: Int? = null
}
