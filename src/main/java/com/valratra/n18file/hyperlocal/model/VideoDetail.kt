package com.valratra.n18file.hyperlocal.model

/**
 * Equality compares filename, duration, height and width together.
 */
data class VideoDetail(
    var filename: String,
    var duration: Int,
    var height: Int,
    var width: Int
)
