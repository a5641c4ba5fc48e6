/*
 * Shows a short toast using the view's own context.
 */
package com.valratra.n18file.utils

import android.view.View
import android.widget.Toast

fun View.showToast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
