package com.valratra.n18file.hyperlocal.adapter

/**
 * Trims the text, splits it on runs of whitespace and capitalizes each word, so "  new   delhi "
 * becomes "New Delhi".
 */
fun capitalize(str: String): String =
    str.trim().split("\\s+".toRegex())
        .joinToString(" ") { it.capitalize()  }
