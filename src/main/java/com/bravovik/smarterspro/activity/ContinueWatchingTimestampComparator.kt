/*
 * Orders continue-watching entries by ascending timestamp, narrowing each timestamp to Int before
 * comparing; a null entry or null timestamp makes the comparison throw.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass

import java.util.Comparator

class ContinueWatchingTimestampComparator : Comparator<ContinueWatchingMoviesSeriesClass> {
    override fun compare(firstSeries: ContinueWatchingMoviesSeriesClass?, secondSeries: ContinueWatchingMoviesSeriesClass?): Int {
        val timestamp1 = firstSeries?.timestamp?.toInt()
        val timestamp2 = secondSeries?.timestamp?.toInt()
        return timestamp1!!.compareTo(timestamp2!!)
    }
}
