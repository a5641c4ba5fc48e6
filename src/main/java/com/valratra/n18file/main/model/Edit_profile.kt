/*
 * Pairs an icon string with an rss_url, both null until assigned.
 */
package com.valratra.n18file.main.model

class Edit_profile {
    var icon: String? = null
    var rss_url: String? = null
}
