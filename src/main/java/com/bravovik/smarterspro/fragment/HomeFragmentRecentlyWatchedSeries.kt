/*
 * Turns a nested database snapshot of recently watched series into HomeFragment's
 * continue-watching row. Each series node's children are split into account data, series info and
 * a season-to-episode map. AppConst.mapObjectSnapshot2ForFirebaseSeries processes these on the IO
 * dispatcher and fills the shared continue-watching list. A non-empty list is sorted, reversed and
 * shown through the existing or a new horizontal adapter, and an empty list removes the row.
 */
package com.bravovik.smarterspro.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.DataSnapshot
import com.bravovik.smarterspro.adapter.SeriesContinueWatchingPosterAdapter
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder
import java.util.Collections

internal suspend fun HomeFragment.loadRecentlyWatchedSeries(snapshot: DataSnapshot) {
        // Both shared lists are emptied first, so the emptiness check after mapping sees only
        // entries produced from this snapshot.
        AppConst.seriesRecentList.clear()
        AppConst.continueWatchingSeriesListFromFirebase.clear()
        val accountData: MutableMap<String, Any> = mutableMapOf()
        val seriesInfo: MutableMap<String, Any> = mutableMapOf()
        val finalSeriesRecentlyWatchedData: MutableMap<String, Any?> = mutableMapOf()
        // Example: series node A with a child under the first decoded key, one under the second,
        // and season 1 holding e1 and e2 gives accountData[A], seriesInfo[A] and final[A] = {1:
        // {e1: …, e2: …}}.
        for (seriesData in snapshot.children){
            val eachSeriesData: String = seriesData.key.toString()
            val eachSeriesRecentlyWatchedData: MutableMap<String, Any?> = mutableMapOf()

            // snapshot.child(series key) is the same node as seriesData, so this walks that
            // series' direct children.
            for(eachSeasonData in snapshot.child("${seriesData.key}").children){
                val eachSeriresData: String = eachSeasonData.key.toString()
                val eachSeasonWiseMappedData : MutableMap<String, Any?> = mutableMapOf()
                if(eachSeriresData == StringDecoder.decode("ScKit-6af9510ce4683b555875ac7c0cbeec0e", "ScKit-5b0f8b7adb08c43d")) {
                    accountData[eachSeriesData] = eachSeasonData.value!!
                } else if (eachSeriresData == StringDecoder.decode("ScKit-94e77d92aa18e687b4ceae3c2c40f97033caf8372373695360636eb900ce47c5", "ScKit-5b0f8b7adb08c43d")){
                    seriesInfo[eachSeriesData] = eachSeasonData.value!!
                } else {
                    // The loop variable shadows the outer one only inside this loop, so the key
                    // stored after it is the season's own.
                    for (eachSeasonData in eachSeasonData.children){
                        val eachSeriesData1 = eachSeasonData.key.toString()
                        val eachEpisodeData = eachSeasonData.value!!
                        eachSeasonWiseMappedData[eachSeriesData1] = eachEpisodeData
                    }
                    eachSeriesRecentlyWatchedData[eachSeasonData.key.toString()] = eachSeasonWiseMappedData
                }
            }
            finalSeriesRecentlyWatchedData[eachSeriesData] = eachSeriesRecentlyWatchedData
        }
        val continueWatchingList = ArrayList<ContinueWatchingMoviesSeriesClass>()
        val recentList = ArrayList<FirebaseRecentSeriesEpisodesModel>()
        // withContext suspends until the mapping finishes on the IO pool, then resumes in the
        // caller's context before any view is touched.
        withContext(Dispatchers.IO) {
            AppConst.mapObjectSnapshot2ForFirebaseSeries(
                finalSeriesRecentlyWatchedData,
                recentList,
                this@loadRecentlyWatchedSeries,
                accountData,
                seriesInfo,
                continueWatchingList
            )
        }
        if (AppConst.continueWatchingSeriesListFromFirebase.isNotEmpty()) {
            showContinueWatchingSeriesRecyclerviewPreview()
            // An adapter that already holds items is refreshed in place, and a missing or empty
            // adapter is replaced by a new one.
            if (adapterContinueWatchingSeries != null && adapterContinueWatchingSeries?.itemCount != null && adapterContinueWatchingSeries?.itemCount != 0) {
                try {
                    Collections.sort(AppConst.continueWatchingSeriesListFromFirebase, TimestampNullCheckedComparator())
                    // Reversing flips the comparator's order. If the sort throws, the exception is
                    // swallowed, the reverse is skipped, and the list keeps whatever order it had
                    // reached.
                    AppConst.continueWatchingSeriesListFromFirebase.reverse()
                } catch (_: Exception) {

                }
                adapterContinueWatchingSeries?.updateDataSet(AppConst.continueWatchingSeriesListFromFirebase)
                binding?.clContinueWatchingSeries?.visibility=View.VISIBLE
            } else {
                try {
                    Collections.sort(AppConst.continueWatchingSeriesListFromFirebase, TimestampNullFirstComparator())
                    AppConst.continueWatchingSeriesListFromFirebase.reverse()
                } catch (_: Exception) {

                }
                adapterContinueWatchingSeries = SeriesContinueWatchingPosterAdapter(requireContext(),
                    AppConst.continueWatchingSeriesListFromFirebase,
                    this.lifecycleScope,
                    firebaseDBReference,
                    rootNode,
                    loginPreferencesSharedPref
                )
                // Items lay out in one horizontal row, and setHasFixedSize tells RecyclerView that
                // item changes don't resize the list view.
                binding?.rvContinueWatchingSeries?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding?.rvContinueWatchingSeries?.setHasFixedSize(true)
                binding?.rvContinueWatchingSeries?.adapter = adapterContinueWatchingSeries
                binding?.clContinueWatchingSeries?.visibility=View.VISIBLE
            }
        } else {
            removeContinueWatchingSeriesAndNotifyAdapter()
        }
    }
