/*
 * Single-method callback interface; onDismiss takes no arguments and returns nothing.
 */
package com.valratra.n18file.hyperlocal.view

interface OnFilterDismissListener {
    fun onDismiss()
}
