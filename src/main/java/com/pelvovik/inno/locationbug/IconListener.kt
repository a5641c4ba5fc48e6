/*
 * Two callbacks that take an item string: one for selecting it, one for replacing the logo.
 */
package com.pelvovik.inno.locationbug

interface IconListener {
    fun onFileSelected(item: String)
    fun replaceLogo(item:String)
}
