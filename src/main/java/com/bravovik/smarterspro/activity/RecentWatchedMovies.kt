/*
 * Rebuilds the shared recent-movies list from a Firebase snapshot. Each root child becomes a map
 * of its own children's keys to values, loadMoviesData runs over those maps on the IO dispatcher,
 * and whatever then sits in AppConst.movieRecentList is deduplicated and reordered. The progress
 * bar update runs last, even when the list is empty.
 */
package com.bravovik.smarterspro.activity

import com.google.firebase.database.DataSnapshot
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.utils.AppConst
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MoviesInfoActivity.loadRecentWatchedMovies(rootSnapshot: DataSnapshot) {
    val tempDataSideMenuList = LinkedHashMap<String, LinkedHashMap<String, Any>>()
    rootSnapshot.children.forEach { userNode ->
        val userData = rootSnapshot.child(userNode.key.toString()).children.associateTo(LinkedHashMap()) { it.key.toString() to it.value!! }
        tempDataSideMenuList[userNode.key.toString()] = userData
    }

    AppConst.movieRecentList.clear()
    val recentList = ArrayList<ContinueWatchingMoviesSeriesClass>()

    withContext(Dispatchers.IO) {
        loadMoviesData(tempDataSideMenuList, recentList)
    }

    if (AppConst.movieRecentList.isNotEmpty()) {
        val uniqueRecentList = mutableListOf<ContinueWatchingMoviesSeriesClass>()
        for (item in AppConst.movieRecentList) {
            // This drops nulls, and for duplicates under equals it keeps only the first
            // occurrence.
            if (item != null && !uniqueRecentList.contains(item)) {
                uniqueRecentList.add(item)
            }
        }

        val comparator: Comparator<ContinueWatchingMoviesSeriesClass> =
            MovieRecentComparator()
        Collections.sort(uniqueRecentList, comparator)
        // Reversing the ascending sort puts items in the comparator's descending order, so ranks
        // 1, 2, 3 become 3, 2, 1.
        uniqueRecentList.reverse()
        AppConst.movieRecentList.clear()
        AppConst.movieRecentList.addAll(uniqueRecentList)
    }

    updateRecentWatchedProgressBar()
}
