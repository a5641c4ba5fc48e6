/*
 * Gives the current device time as a "dd-MM-yyyy HH:mm:ss" string, formatted anew on each read.
 */
package com.valratra.n18file.hyperlocal.viewinno

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CreateTime {
    val creationTime: String
        get() {
            return SimpleDateFormat("dd-MM-yyyy HH:mm:ss",
                Locale.US).format(Date())
        }
}
