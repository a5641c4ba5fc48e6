/*
 * Samples the device's sent and received byte counters once a second on the main thread and
 * reports per-second rates to the registered listeners. startMeasuring takes a baseline reading
 * and schedules the runnable. Each run compares its reading with the last one, notifies, stores
 * the new reading and reschedules itself until stopMeasuring removes it.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class TrafficSpeedMeasurer(private val trafficType: TrafficType) {

    enum class TrafficType { MOBILE, ALL }

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<ITrafficSpeedListener>()
    private var lastTimeReading = 0L
    private var lastUpBytes = 0L
    private var lastDownBytes = 0L

    private val measure = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            val up = upBytes()
            val down = downBytes()
            // Seconds since the last reading. For example, 1000 ms after the baseline gives 1.0,
            // so 5000 new bytes give 5000.0 bytes per second. A zero interval skips notification
            // rather than dividing by zero.
            val seconds = (now - lastTimeReading) / 1000.0
            if (seconds > 0) {
                val upSpeed = (up - lastUpBytes) / seconds
                val downSpeed = (down - lastDownBytes) / seconds
                // Iterates over a copy so a listener can register or remove listeners inside its
                // callback.
                for (listener in ArrayList(listeners)) {
                    listener.onTrafficSpeedMeasured(upSpeed, downSpeed)
                }
            }
            lastTimeReading = now
            lastUpBytes = up
            lastDownBytes = down
            handler.postDelayed(this, 1000)
        }
    }

    fun startMeasuring() {
        // Clears any pending run so that a second start does not leave two loops rescheduling.
        handler.removeCallbacks(measure)
        lastTimeReading = SystemClock.elapsedRealtime()
        lastUpBytes = upBytes()
        lastDownBytes = downBytes()
        handler.postDelayed(measure, 1000)
    }

    fun stopMeasuring() {
        handler.removeCallbacks(measure)
    }

    fun registerListener(listener: ITrafficSpeedListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ITrafficSpeedListener) {
        listeners.remove(listener)
    }

    private fun upBytes(): Long =
        if (trafficType == TrafficType.MOBILE) TrafficStats.getMobileTxBytes() else TrafficStats.getTotalTxBytes()

    private fun downBytes(): Long =
        if (trafficType == TrafficType.MOBILE) TrafficStats.getMobileRxBytes() else TrafficStats.getTotalRxBytes()
}
