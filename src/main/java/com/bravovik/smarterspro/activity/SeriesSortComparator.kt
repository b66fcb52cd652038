/*
 * Orders pairs ascending by their Long second value alone.
 */
package com.bravovik.smarterspro.activity

class SeriesSortComparator<T> : Comparator<Pair<T, Long>> {
    override fun compare(o1: Pair<T, Long>, o2: Pair<T, Long>): Int {
        return compareValues(o1.second, o2.second)
    }
}
