package com.bravovik.smarterspro.interfaces

/** Receives the measured network speed, received and sent, in bytes per second. */
interface ITrafficSpeedListener {
    fun onTrafficSpeedMeasure(rxSpeedMbps: Double, txSpeedMbps: Double)
}
