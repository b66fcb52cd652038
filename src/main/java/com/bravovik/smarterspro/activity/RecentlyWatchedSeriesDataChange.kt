/*
 * Rebuilds the recently watched series state from a Firebase snapshot whose children are profiles.
 * For each profile, two children found under keys from StringDecryptor.decrypt are stored as
 * single values in per-profile maps, and every other child becomes a map of its own children,
 * nested as profile, then child key, then entry. The nested data, both value maps and two fresh
 * lists go to updateRecentlyWatchedSeries on the IO dispatcher. When that returns, the shared
 * continue-watching list is sorted newest first by the number after the first underscore in each
 * stream id, and updateRecentlyPlayedSeriesEpisodeInfo runs last.
 */
package com.bravovik.smarterspro.activity

import com.google.firebase.database.DataSnapshot
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.utils.AppConst
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

suspend fun SeriesInfoActivity.handleRecentlyWatchedSeries(rootSnapshot: DataSnapshot) {
    // Both shared lists are emptied first, so entries from an earlier snapshot never sit beside
    // the new ones.
    AppConst.seriesRecentList.clear()
    AppConst.continueWatchingSeriesListFromFirebase.clear()

    // Both value maps are keyed by profile key, and LinkedHashMap keeps the snapshot's profile
    // order.
    val primaryValues = LinkedHashMap<String, Any>()
    val secondaryValues = LinkedHashMap<String, Any>()
    val seriesData = LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Any>>>()

    for (profile in rootSnapshot.children) {
        val eachProfileData = LinkedHashMap<String, LinkedHashMap<String, Any>>()

        val eachLevelData = rootSnapshot.child(profile.key.toString()).children

        for (eachSeries in eachLevelData) {
            val eachSeriesData = LinkedHashMap<String, Any>()
            val childKey = eachSeries.key.toString()

            // Two marker keys hold a single value per profile; every other child is collected as a map of its own children
            when (childKey) {
                StringDecryptor.decrypt("ScKit-2c760056c871e36c57520b4860d4733f", "ScKit-dd260116ddbe7736") -> primaryValues[profile.key.toString()] = eachSeries.value!!
                StringDecryptor.decrypt("ScKit-e91e7c817264c8c0309baaf591ad1525a3a37d89a6b3a9d39befac9d49e360ef", "ScKit-dd260116ddbe7736") -> secondaryValues[profile.key.toString()] = eachSeries.value!!
                else -> {
                    for (episode in eachSeries.children) {
                        eachSeriesData[episode.key.toString()] = episode.value!!
                    }
                    eachProfileData[childKey] = eachSeriesData
                }
            }
        }
        // A profile whose only children are the two marker keys still gets an entry here, holding
        // an empty map.
        seriesData[profile.key.toString()] = eachProfileData
    }

    val tempSeriesList = ArrayList<ContinueWatchingMoviesSeriesClass>()
    val seasonToEpMap = ArrayList<FirebaseRecentSeriesEpisodesModel>()

    withContext(Dispatchers.IO) {
        updateRecentlyWatchedSeries(
            seriesData,
            seasonToEpMap,
            this@handleRecentlyWatchedSeries,
            primaryValues,
            secondaryValues,
            tempSeriesList
        )
    }

    if (AppConst.continueWatchingSeriesListFromFirebase.isNotEmpty()) {
        try {
            val comparator = Comparator<ContinueWatchingMoviesSeriesClass> { one, two ->
                // Epoch parsed from the stream id; 0 when it cannot be read
                fun safeEpoch(model: ContinueWatchingMoviesSeriesClass): Long {
                    return try {
                        val base = model.streamID ?: return 0L
                        // Example: "12_345" has its underscore at index 2, so the substring from 3
                        // is "345". With no underscore, indexOf gives -1 and the whole id is
                        // parsed, so "789" gives 789 and "ab" gives 0.
                        val timeStr = base.substring(base.indexOf('_') + 1)
                        timeStr.toLongOrNull() ?: 0L
                    } catch (_: Exception) {
                        0L
                    }
                }

                val e1 = safeEpoch(one)
                val e2 = safeEpoch(two)

                // Ascending; the list is reversed after sorting, giving newest first
                e1.compareTo(e2)
            }

            // Ids without a readable epoch count as 0 and end up last after the reverse. Collections.sort
            // is stable, so those entries stay together, in reversed relative order once reversed.
            Collections.sort(
                AppConst.continueWatchingSeriesListFromFirebase,
                comparator
            )

            // Reversing the ascending order puts the newest first, so epochs 5, 9, 0 sort to 0, 5,
            // 9 and end as 9, 5, 0.
            AppConst.continueWatchingSeriesListFromFirebase.reverse()
        } catch (_: Exception) {
        }
    } else {
        AppConst.continueWatchingSeriesListFromFirebase.clear()
    }

    // Called only after the sort and reverse have finished.
    updateRecentlyPlayedSeriesEpisodeInfo()
}
