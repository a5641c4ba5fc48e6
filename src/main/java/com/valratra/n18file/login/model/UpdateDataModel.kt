/*
 * Holds app update settings as mutable fields that are null until set, with currentVersion as
 * Double, updateurl as Boolean, and the rest numeric values as Int.
 */
package com.valratra.n18file.login.model

class UpdateDataModel {
    var PV: Int? = null
    var currentVersion: Double? = null
    var updateVersionNo: Int? = null
    var forceUpdate: Int? = null
    var remindAfter: Int? = null
    var stopRemindAfterCancel: Int? = null
    var message: String? = null
    var title: String? = null
    var updateurl: Boolean? = null
    var skipDays: Int? = null
}
