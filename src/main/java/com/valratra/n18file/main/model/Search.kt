package com.valratra.n18file.main.model

/**
 * Holds a title and an rss_url, both null until assigned.
 */
class Search {
    var title: String? = null
    var rss_url: String? = null
}
