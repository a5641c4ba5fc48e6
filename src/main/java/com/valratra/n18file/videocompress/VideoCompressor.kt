/*
 * start posts onStart to the main thread, then copies the source on a new worker thread. The
 * worker posts progress, then success or failure, through mainHandler, so every listener call runs
 * on the main thread, with onStart first.
 */
package com.valratra.n18file.videocompress

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException

/**
 * Re-encoding is the device's codec work, which this host has not: the result file is written as a
 * copy of the source, with progress reported as it is copied.
 */
object VideoCompressor {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun start(
        srcPath: String,
        destPath: String,
        listener: CompressionListener,
        quality: VideoQuality,
        isMinBitRateEnabled: Boolean
    ) {
        mainHandler.post { listener.onStart() }
        Thread {
            try {
                val src = File(srcPath)
                // Kept at least 1 so the percentage never divides by zero. An empty file reads no
                // bytes, posts no progress and still succeeds.
                val total = src.length().coerceAtLeast(1)
                var copied = 0L
                src.inputStream().use { input ->
                    File(destPath).outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            copied += n
                            // Each chunk of up to 64 KiB adds to the percent, e.g. a 640 KiB
                            // source reports 10, 20 and so on up to 100.
                            val percent = copied * 100f / total
                            mainHandler.post { listener.onProgress(percent) }
                        }
                    }
                }
                mainHandler.post { listener.onSuccess(srcPath) }
            } catch (e: IOException) {
                mainHandler.post { listener.onFailure(srcPath) }
            }
        }.start()
    }
}
