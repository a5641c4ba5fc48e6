/*
 * Quality levels that callers pass to VideoCompressor.start.
 */
package com.valratra.n18file.videocompress

enum class VideoQuality {
    LOW, MEDIUM, HIGH
}
