/*
 * A Runnable on the main looper reschedules itself every second while measuring is true. Each run
 * reads the rx and tx counters, divides their change since the previous run by the seconds
 * elapsed, and hands both rates to the listener if one is set. startMeasuring takes the baseline
 * and schedules the first run; stopMeasuring clears the flag and cancels the pending run.
 */
package com.bravovik.smarterspro.utils

import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener

/**
 * Measures the device's network speed once a second from the traffic counters and reports it, in
 * bytes per second received and sent, to the registered listener.
 */
class TrafficSpeedMeasure(private val trafficType: TrafficType) {

    enum class TrafficType { MOBILE, ALL }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: ITrafficSpeedListener? = null
    private var lastRxBytes = 0L
    private var lastTxBytes = 0L
    private var lastTime = 0L
    private var measuring = false

    private val measure = object : Runnable {
        override fun run() {
            val rxBytes = rxBytes()
            val txBytes = txBytes()
            val now = SystemClock.elapsedRealtime()
            // Uses the real gap, not the nominal 1000 ms: 3,000,000 bytes over 1.5 s reports
            // 2,000,000 bytes per second.
            val seconds = (now - lastTime) / 1000.0
            if (seconds > 0) {
                // A counter that goes backwards gives a negative delta, which is clamped to 0.
                listener?.onTrafficSpeedMeasure(
                    (rxBytes - lastRxBytes).coerceAtLeast(0) / seconds,
                    (txBytes - lastTxBytes).coerceAtLeast(0) / seconds
                )
            }
            lastRxBytes = rxBytes
            lastTxBytes = txBytes
            lastTime = now
            if (measuring) handler.postDelayed(this, 1000)
        }
    }

    fun startMeasuring() {
        if (measuring) return
        measuring = true
        lastRxBytes = rxBytes()
        lastTxBytes = txBytes()
        lastTime = SystemClock.elapsedRealtime()
        handler.postDelayed(measure, 1000)
    }

    fun stopMeasuring() {
        measuring = false
        handler.removeCallbacks(measure)
    }

    fun registerListener(listener: ITrafficSpeedListener) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    /**
     * TrafficStats returns a negative value when a counter is unsupported; clamping turns it into
     * 0, so the speed reads 0.
     */
    private fun rxBytes(): Long =
        (if (trafficType == TrafficType.MOBILE) TrafficStats.getMobileRxBytes() else TrafficStats.getTotalRxBytes())
            .coerceAtLeast(0)

    private fun txBytes(): Long =
        (if (trafficType == TrafficType.MOBILE) TrafficStats.getMobileTxBytes() else TrafficStats.getTotalTxBytes())
            .coerceAtLeast(0)
}
