package com.bravovik.smarterspro.fragment

import i9.o_2

import java.util.Comparator

class FavoriteTimeComparator<T> : Comparator<T> {
    override fun compare(obj1: T, obj2: T): Int {
        obj1 as o_2; obj2 as o_2
        // Sorts ascending by b() widened to Long; elements that are not o_2 throw
        // ClassCastException.
        return (obj1.b() as Number).toLong().compareTo((obj2.b() as Number).toLong())
    }
}
