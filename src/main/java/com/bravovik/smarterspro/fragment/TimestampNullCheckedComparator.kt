/*
 * Orders continue-watching entries ascending by timestamp converted to Int; a null entry or
 * timestamp throws through the !! operator.
 */
package com.bravovik.smarterspro.fragment

import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass

class TimestampNullCheckedComparator : Comparator<ContinueWatchingMoviesSeriesClass> {
    override fun compare(o1: ContinueWatchingMoviesSeriesClass?, o2: ContinueWatchingMoviesSeriesClass?): Int {
        return o1?.timestamp?.toInt()!!.compareTo(o2?.timestamp?.toInt()!!)
    }
}
