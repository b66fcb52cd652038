package com.bravovik.smarterspro.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.DataSnapshot
import com.bravovik.smarterspro.adapter.SeriesContinueWatchingPosterAdapter
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.utils.AppConst
import j9.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import u2cfu2bfu640u2cau2bbu1427.u2cbu2ceu1d62u674u2bbu1d4e.u2c9u5d9u2c8u2cbu2d1u1427.u2bdu2c9u2c6u2cfu674u2c9.u2cau2071u5d9u2bdu1d35u2c9.u1d62u1d54uff9eu1d62u5d9u2bb.u2d1u2c6ufe76uff9eu2d1u2cb
import java.util.Collections

/**
 * Rebuilds the series continue-watching row from a snapshot nested as series, then season, then
 * episode.
 */
internal suspend fun HomeFragment.loadRecentlyWatchedSeries(snapshot: DataSnapshot) {
        // Both shared lists are cleared first, so each snapshot replaces the earlier entries
        // instead of adding to them.
        AppConst.seriesRecentList.clear()
        AppConst.continueWatchingSeriesListFromFirebase.clear()
        val accountData: MutableMap<String, Any> = mutableMapOf()
        val seriesInfo: MutableMap<String, Any> = mutableMapOf()
        val finalSeriesRecentlyWatchedData: MutableMap<String, Any?> = mutableMapOf()
        for (seriesData in snapshot.children){
            val eachSeriesData: String = seriesData.key.toString()
            val eachSeriesRecentlyWatchedData: MutableMap<String, Any?> = mutableMapOf()

            for(eachSeasonData in snapshot.child("${seriesData.key}").children){
                val eachSeriresData: String = eachSeasonData.key.toString()
                val eachSeasonWiseMappedData : MutableMap<String, Any?> = mutableMapOf()
                // Two fixed child keys hold account data and series info. Every other child is
                // read as a season mapping episode keys to values.
                if(eachSeriresData == u2d1u2c6ufe76uff9eu2d1u2cb.ᵎــˋˏˋʿˆﹳᵢˋˋʾﹳˑˉᐧˈˑʻ("ScKit-6a021b5a84f9deeba05be372eadcc397", "ScKit-8dc7f91cbb327619")) {
                    // A child with a null value makes this throw.
                    accountData[eachSeriesData] = eachSeasonData.value!!
                } else if (eachSeriresData == u2d1u2c6ufe76uff9eu2d1u2cb.ᵎــˋˏˋʿˆﹳᵢˋˋʾﹳˑˉᐧˈˑʻ("ScKit-a8910461ae18cb1cc1943141f02d63f74dc1ed3de1d59bcfcca4ff66dcf2c16a", "ScKit-8dc7f91cbb327619")){
                    seriesInfo[eachSeriesData] = eachSeasonData.value!!
                } else {
                    for (eachSeasonData in eachSeasonData.children){
                        val eachSeriesData1 = eachSeasonData.key.toString()
                        val eachEpisodeData = eachSeasonData.value!!
                        eachSeasonWiseMappedData[eachSeriesData1] = eachEpisodeData
                    }
                    eachSeriesRecentlyWatchedData[eachSeasonData.key.toString()] = eachSeasonWiseMappedData
                }
            }
            // A series holding only the two fixed keys still gets an entry, with an empty season
            // map.
            finalSeriesRecentlyWatchedData[eachSeriesData] = eachSeriesRecentlyWatchedData
        }
        val continueWatchingList = ArrayList<ContinueWatchingMoviesSeriesClass>()
        val recentList = ArrayList<FirebaseRecentSeriesEpisodesModel>()
        // Mapping runs on the IO dispatcher. The view work below resumes on the caller's context.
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
        // The shared list is read only after the mapping call returns.
        if (AppConst.continueWatchingSeriesListFromFirebase.isNotEmpty()) {
            showContinueWatchingSeriesRecyclerviewPreview()
            // An existing adapter with items is updated in place. Otherwise a new adapter is built
            // and attached.
            if (adapterContinueWatchingSeries != null && adapterContinueWatchingSeries?.itemCount != null && adapterContinueWatchingSeries?.itemCount != 0) {
                try {
                    // If the sort or the call throws, the list keeps its current order.
                    Collections.sort(AppConst.continueWatchingSeriesListFromFirebase, ContinueWatchingSeriesComparator())
                    u_2.J(AppConst.continueWatchingSeriesListFromFirebase)
                } catch (_: Exception) {

                }
                adapterContinueWatchingSeries?.updateDataSet(AppConst.continueWatchingSeriesListFromFirebase)
                binding?.clContinueWatchingSeries?.visibility=View.VISIBLE
            } else {
                try {
                    // A first build uses a different comparator from the in-place update.
                    Collections.sort(AppConst.continueWatchingSeriesListFromFirebase, RecentSeriesComparator())
                    u_2.J(AppConst.continueWatchingSeriesListFromFirebase)
                } catch (_: Exception) {

                }
                adapterContinueWatchingSeries = SeriesContinueWatchingPosterAdapter(requireContext(),
                    AppConst.continueWatchingSeriesListFromFirebase,
                    this.lifecycleScope,
                    firebaseDBReference,
                    rootNode,
                    loginPreferencesSharedPref
                )
                // The row scrolls horizontally. A fixed size means data changes don't remeasure
                // the list.
                binding?.rvContinueWatchingSeries?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding?.rvContinueWatchingSeries?.setHasFixedSize(true)
                binding?.rvContinueWatchingSeries?.adapter = adapterContinueWatchingSeries
                binding?.clContinueWatchingSeries?.visibility=View.VISIBLE
            }
        } else {
            removeContinueWatchingSeriesAndNotifyAdapter()
        }
    }
