/*
 * Tap and long-press callbacks for a list item by position; the long-press view may be null.
 */
package com.pelvovik.inno.helper

import android.view.View

interface RecyClickListener {
    fun onClick(view: View, position: Int)
    fun onLongClick(view: View?, position: Int)
}
