/*
 * Formats a rate with one decimal, in bits (times 8) or in bytes, and scales it by 1000 into K or
 * M. For example, 1500 B/s in bits gives "12.0 Kb/s".
 */
package com.valratra.n18file.hyperlocal.viewinno

import java.util.Locale

object Utils {
    @JvmStatic
    fun parseSpeed(bytesPerSecond: Double, inBits: Boolean): String {
        val value = if (inBits) bytesPerSecond * 8 else bytesPerSecond
        val unit = if (inBits) "b/s" else "B/s"
        return when {
            value < 1000 -> String.format(Locale.ENGLISH, "%.1f %s", value, unit)
            value < 1000 * 1000 -> String.format(Locale.ENGLISH, "%.1f K%s", value / 1000, unit)
            else -> String.format(Locale.ENGLISH, "%.1f M%s", value / (1000 * 1000), unit)
        }
    }
}
