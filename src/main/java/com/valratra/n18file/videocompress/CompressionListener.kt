package com.valratra.n18file.videocompress

/**
 * Callbacks of one compression, on the main thread. onSuccess and onFailure name the source path
 * the compression was started with, which is how callers find their item.
 */
interface CompressionListener {
    fun onStart()
    fun onSuccess(path: String)
    fun onFailure(path: String)
    fun onProgress(progress: Float)
    fun onCancelled()
}
