package com.valratra.n18file.hyperlocal.viewinno

/**
 * Receives measured upstream and downstream traffic speeds.
 */
interface ITrafficSpeedListener {
    /**
     * Upstream and downstream speeds arrive together in a single call.
     */
    fun onTrafficSpeedMeasured(upStream: Double, downStream: Double)
}
