/*
 * Turns a typed newline into a jump to nextView. afterTextChanged removes the trailing newline,
 * which calls the watcher again until the text no longer ends in one, and moves focus only while
 * view has it.
 */
package com.valratra.n18file.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class GenericTextWatcher(private val nextView: View, private val view: View) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (s.endsWith("\n")) {
            s.delete(s.length - 1, s.length)
            if (view.hasFocus()) nextView.requestFocus()
        }
    }
}
