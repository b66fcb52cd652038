package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass

/** Orders recently watched movies by the time they were last watched, oldest first. */
class MovieRecentComparator : Comparator<ContinueWatchingMoviesSeriesClass> {
    override fun compare(o1: ContinueWatchingMoviesSeriesClass, o2: ContinueWatchingMoviesSeriesClass): Int {
        return o1.timestamp.compareTo(o2.timestamp)
    }
}
