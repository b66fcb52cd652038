/*
 * Orders continue-watching entries ascending by timestamp converted to Int, counting a null entry
 * or null timestamp as 0.
 */
package com.bravovik.smarterspro.fragment

import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass

class TimestampNullFirstComparator : Comparator<ContinueWatchingMoviesSeriesClass> {
    override fun compare(o1: ContinueWatchingMoviesSeriesClass?, o2: ContinueWatchingMoviesSeriesClass?): Int {
        return (o1?.timestamp?.toInt() ?: 0).compareTo(o2?.timestamp?.toInt() ?: 0)
    }
}
