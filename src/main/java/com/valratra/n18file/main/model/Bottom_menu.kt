/*
 * Holder of three nullable strings: title, dimension and icon.
 */
package com.valratra.n18file.main.model

class Bottom_menu {
    var title: String? = null
    var dimension: String? = null
    var icon: String? = null
}
