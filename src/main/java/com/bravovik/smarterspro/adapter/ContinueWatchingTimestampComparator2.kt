/*
 * Sorts continue-watching items oldest first by their Int-converted timestamp; with timestamps 50
 * and 90, the item with 50 comes first.
 */
package com.bravovik.smarterspro.adapter

import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass

import java.util.Comparator

class ContinueWatchingTimestampComparator2 : Comparator<ContinueWatchingMoviesSeriesClass> {

    override fun compare(
        o1: ContinueWatchingMoviesSeriesClass?,
        o2: ContinueWatchingMoviesSeriesClass?
    ): Int {
        // A null item or a null timestamp makes the !! throw.
        return o1?.timestamp?.toInt()!!.compareTo(o2?.timestamp?.toInt()!!)
    }
}
