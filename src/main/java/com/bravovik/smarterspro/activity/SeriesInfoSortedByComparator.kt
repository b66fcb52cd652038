package com.bravovik.smarterspro.activity

import java.util.Comparator

/**
 * Ascending comparator over pairs by their numeric second value, read as a long.
 */
class SeriesInfoSortedByComparator<T> :
    Comparator<Pair<*, Number>> {
    override fun compare(o1: Pair<*, Number>, o2: Pair<*, Number>): Int {
        // Both values are truncated to long, so 2.9 and 2.1 compare as equal.
        return o1.second.toLong().compareTo(o2.second.toLong().toLong())
    }
}
