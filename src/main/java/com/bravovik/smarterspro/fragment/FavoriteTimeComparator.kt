package com.bravovik.smarterspro.fragment


import java.util.Comparator

class FavoriteTimeComparator<T> : Comparator<T> {
    override fun compare(obj1: T, obj2: T): Int {
        obj1 as Pair<*, *>; obj2 as Pair<*, *>
        // Sorts ascending by second widened to Long; elements that are not Pairs throw
        // ClassCastException.
        return (obj1.second as Number).toLong().compareTo((obj2.second as Number).toLong())
    }
}
