/*
 * Mutable holder for a show flag and two message texts, each null until set.
 */
package com.valratra.n18file.dashboard.model

class AppInfo {
    var showInfo: Boolean? = null
    var message1: String? = null
    var message2: String? = null
}
