/*
 * Orders pairs of a movie and a Long by the Long alone, ascending, never looking at the movie.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.LiveStreamsDBModel

class FavouriteMoviesComparator : Comparator<Pair<LiveStreamsDBModel, Long>> {
    override fun compare(p1: Pair<LiveStreamsDBModel, Long>, p2: Pair<LiveStreamsDBModel, Long>): Int {
        return compareValues(p1.second, p2.second)
    }
}
