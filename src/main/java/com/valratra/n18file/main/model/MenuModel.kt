/*
 * Groups a user with its menu_items and bottom_menu lists, each null until set.
 */
package com.valratra.n18file.main.model

class MenuModel {
    var user: User? = null
    var menu_items: List<Menu_item>? = null
    var bottom_menu: List<Bottom_menu>? = null
}
