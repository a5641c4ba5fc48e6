/*
 * Mutable holder for one zoom thumbnail: URL, key-frame, start/end and transition flags, plus
 * count, start and end values.
 */
package com.pelvovik.inno.zoom

data class ZoomDetails(
    var thumbnail_url: String? = null,
    var keyFrameStatus: Boolean? = null,
    var isStart: Boolean = false,
    var isEnd: Boolean = false,
    var isEqual: Boolean = false,
    var isTransitionStartEnd: Boolean? = null,
    var isTransitionEndStart: Boolean? = null,
    var isTransStartEndBackEnd: Boolean? = null,
    var isTransEndStartBackStart: Boolean? = null,
    var count: Int = 0,
    var start: Int = 0,
    var end: Int = 0
) {
    /**
     * Sets only the URL; all other properties keep their defaults.
     */
    constructor(thumbnail: String?) : this(thumbnail_url = thumbnail)
}
