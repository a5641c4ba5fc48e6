/*
 * Menu entry with display strings, a view type, an RSS address and nested sub-entries.
 */
package com.valratra.n18file.main.model

class Menu_item {
    var title: String? = null
    var dimension: String? = null
    var icon: String? = null
    var view_type: String? = null
    var rss_url: String? = null
    var data: List<Menu_subdata>? = null
}
