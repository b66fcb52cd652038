/*
 * Orders continue-watching entries by ascending timestamp, compared as Int values; a null entry
 * throws instead of sorting.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass

class RecentMoviesTimestampComparator : Comparator<ContinueWatchingMoviesSeriesClass?> {
    override fun compare(
        o1: ContinueWatchingMoviesSeriesClass?,
        o2: ContinueWatchingMoviesSeriesClass?
    ): Int {
        return o1!!.timestamp.toInt().compareTo(o2!!.timestamp.toInt())
    }
}
