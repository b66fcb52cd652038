/*
 * Builds the recent-movies row from a database snapshot in which each child key is a stream ID and
 * that child's own children hold its values. Each stream ID is looked up through
 * liveStreamDBHandler and combined with the snapshot values into a
 * ContinueWatchingMoviesSeriesClass, and the results go into the shared AppConst.movieRecentList.
 * That list is then de-duplicated and ordered by descending timestamp. It is then given to a new
 * horizontal adapter, or to the existing one. An empty result calls
 * removeContinueWatchingMoviesAndNotifyAdapter instead. Lookups run on Dispatchers.IO, while the
 * adapter and view steps run in the caller's coroutine context, so that context must be one that
 * may touch views.
 */
package com.bravovik.smarterspro.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.DataSnapshot
import com.bravovik.smarterspro.adapter.MoviesContinueWatchingPosterAdapter
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder
import java.util.Collections

/**
 * Declared suspend only because of the withContext switch below; the caller resumes here after the
 * IO block has filled AppConst.movieRecentList.
 */
suspend fun HomeFragment.loadRecentMovies(dataSnapshot: DataSnapshot) {
    dataSnapshot.apply {
        // Maps each stream ID to a map of its field names and raw values, built on the calling
        // thread before any lookup starts.
        val fetchTvBoxBoxes = mutableMapOf<String, MutableMap<String, Any>>()
        children.forEach {
            val contactBox = mutableMapOf<String, Any>()
            val serverRoot = child(it.key.toString())
            serverRoot.children.forEach {
                // This copy runs outside every try block, so a null child value throws here and
                // ends the whole call rather than skipping one stream ID.
                contactBox[it.key.toString()] = it.value!!
            }
            fetchTvBoxBoxes[it.key.toString()] = contactBox
        }
        // Clearing here means other readers of the shared list see it empty while the IO block
        // runs; the list is filled again only at the end of that block.
        AppConst.movieRecentList.clear()
        // Results collect in this local list so the shared list receives the full set in one
        // addAll, not item by item.
        val tempMoviesList = ArrayList<ContinueWatchingMoviesSeriesClass>()
        withContext(Dispatchers.IO) {
            for (entry in fetchTvBoxBoxes) {
                try {
                    val streamId = entry.key
                    val videoInfoObj = entry.value
                    // A missing handler or a missing database record makes the !! throw. The outer
                    // catch then skips only this stream ID and the loop goes on with the rest.
                    val streamInfo =
                        liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                            streamId,
                            StringDecoder.decrypt(
                                "ScKit-fd94136a846b9d197ccdab0873289f47",
                                "ScKit-79d0a5ed8228efef"
                            )
                        )!!
                    // Each field copy below has its own try, so a getter that throws leaves only
                    // that field at its default and the item is still kept.
                    val continueWatchingMoviesSeriesClass =
                        ContinueWatchingMoviesSeriesClass()
                    try {
                        continueWatchingMoviesSeriesClass.streamID =
                            streamInfo.streamId
                    } catch (e: Exception) {
                    }
                    try {
                        continueWatchingMoviesSeriesClass.categoryID =
                            streamInfo.categoryId
                    } catch (e: Exception) {
                    }
                    try {
                        continueWatchingMoviesSeriesClass.adult =
                            streamInfo.isAdult
                    } catch (e: Exception) {
                    }
                    try {
                        continueWatchingMoviesSeriesClass.tmdbID =
                            streamInfo.tmdbID
                    } catch (e: Exception) {
                    }
                    try {
                        continueWatchingMoviesSeriesClass.genre =
                            streamInfo.genre
                    } catch (e: Exception) {
                    }
                    try {
                        continueWatchingMoviesSeriesClass.url =
                            streamInfo.links
                    } catch (e: Exception) {
                    }
                    try {
                        continueWatchingMoviesSeriesClass.num =
                            streamInfo.num
                    } catch (e: Exception) {
                    }
                    try {
                        continueWatchingMoviesSeriesClass.name =
                            streamInfo.name
                    } catch (e: Exception) {
                    }
                    // streamType is a fixed decoded constant, not a value read from streamInfo, so
                    // every item built here gets the same type.
                    try {
                        continueWatchingMoviesSeriesClass.streamType =
                            StringDecoder.decode(
                                "ScKit-eb9832bd031fa63f0866175ecd27998d",
                                "ScKit-3796b5672c51ce89"
                            )
                    } catch (e: Exception) {
                    }
                    try {
                        continueWatchingMoviesSeriesClass.containerExtension =
                            streamInfo.contaiinerExtension
                    } catch (e: Exception) {
                    }
                    try {
                        continueWatchingMoviesSeriesClass.rating =
                            streamInfo.ratingFromTen
                    } catch (e: Exception) {
                    }
                    // A numeric value from the snapshot may arrive as Float, Double, Int or Long,
                    // and each is turned into a Long; fractions are truncated, so 12.9 becomes 12.
                    // A missing key or any other type matches no branch, and movieElapsedTime
                    // keeps its default.
                    try {
                        when (videoInfoObj[StringDecoder.decode(
                            "ScKit-5418e4d7502a4b010cbbec80d3c2fb2d",
                            "ScKit-e9c30716cb8cf43d"
                        )]) {
                            is Float -> continueWatchingMoviesSeriesClass.movieElapsedTime =
                                (videoInfoObj[StringDecoder.decode(
                                    "ScKit-5418e4d7502a4b010cbbec80d3c2fb2d",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Float).toLong()
                            is Double -> continueWatchingMoviesSeriesClass.movieElapsedTime =
                                (videoInfoObj[StringDecoder.decode(
                                    "ScKit-5418e4d7502a4b010cbbec80d3c2fb2d",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Double).toLong()
                            is Int -> continueWatchingMoviesSeriesClass.movieElapsedTime =
                                (videoInfoObj[StringDecoder.decode(
                                    "ScKit-5418e4d7502a4b010cbbec80d3c2fb2d",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Int).toLong()
                            is Long -> continueWatchingMoviesSeriesClass.movieElapsedTime =
                                videoInfoObj[StringDecoder.decode(
                                    "ScKit-5418e4d7502a4b010cbbec80d3c2fb2d",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Long
                        }
                    } catch (e: Exception) {
                    }
                    // Same conversion as above, applied to the value under a second decoded key
                    // and stored as movieDuration.
                    try {
                        when (videoInfoObj[StringDecoder.decode(
                            "ScKit-63eee54f2b8498d8e4eb3c755221dcd5",
                            "ScKit-e9c30716cb8cf43d"
                        )]) {
                            is Float -> continueWatchingMoviesSeriesClass.movieDuration =
                                (videoInfoObj[StringDecoder.decode(
                                    "ScKit-63eee54f2b8498d8e4eb3c755221dcd5",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Float).toLong()
                            is Double -> continueWatchingMoviesSeriesClass.movieDuration =
                                (videoInfoObj[StringDecoder.decode(
                                    "ScKit-63eee54f2b8498d8e4eb3c755221dcd5",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Double).toLong()
                            is Int -> continueWatchingMoviesSeriesClass.movieDuration =
                                (videoInfoObj[StringDecoder.decode(
                                    "ScKit-63eee54f2b8498d8e4eb3c755221dcd5",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Int).toLong()
                            is Long -> continueWatchingMoviesSeriesClass.movieDuration =
                                videoInfoObj[StringDecoder.decode(
                                    "ScKit-63eee54f2b8498d8e4eb3c755221dcd5",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Long
                        }
                    } catch (e: Exception) {
                    }
                    // A missing key gives null, and the cast to String then throws; the catch
                    // leaves streamIcon unchanged. A non-string value takes the same path.
                    try {
                        continueWatchingMoviesSeriesClass.streamIcon =
                            videoInfoObj[StringDecoder.decode(
                                "ScKit-536307fdafaac27ae13fc59ebb99c463",
                                "ScKit-08ba9d4157d929db"
                            )] as String
                    } catch (e: Exception) {
                    }
                    // Unlike the two numeric fields above, only Long and Int are accepted here, so
                    // a Float or Double timestamp leaves the field at its default.
                    try {
                        when (videoInfoObj[StringDecoder.decode(
                            "ScKit-758459f45d5e4b57404dc73b516f2b01",
                            "ScKit-e9c30716cb8cf43d"
                        )]) {
                            is Long -> continueWatchingMoviesSeriesClass.timestamp =
                                videoInfoObj[StringDecoder.decode(
                                    "ScKit-758459f45d5e4b57404dc73b516f2b01",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Long
                            is Int -> continueWatchingMoviesSeriesClass.timestamp =
                                (videoInfoObj[StringDecoder.decode(
                                    "ScKit-758459f45d5e4b57404dc73b516f2b01",
                                    "ScKit-e9c30716cb8cf43d"
                                )] as Int).toLong()
                        }
                    } catch (e: Exception) {
                    }
                    // Reached only when the stream lookup succeeded, so stream IDs without a
                    // database record never reach the list.
                    tempMoviesList.add(continueWatchingMoviesSeriesClass)
                } catch (e: Exception) {
                    // Skip an entry that cannot be resolved
                    continue
                }
            }
            // The shared list is cleared again right before it is refilled, so it ends up holding
            // only this call's results.
            AppConst.movieRecentList.clear()
            AppConst.movieRecentList.addAll(tempMoviesList)
        }
        // Empty when the snapshot had no children or when every lookup failed; both cases take the
        // removal branch.
        if (AppConst.movieRecentList.isNotEmpty()) {
            val updatedList: ArrayList<ContinueWatchingMoviesSeriesClass> = ArrayList()
            for (cwmsc in AppConst.movieRecentList) {
                // contains goes through the class's equals, so the first of two equal items is
                // kept and later ones are dropped, in list order.
                if (cwmsc != null && !updatedList.contains(cwmsc)) updatedList.add(
                    cwmsc
                )
            }
            // Sorts in ascending order of timestamp converted to Int; items whose timestamp was
            // never set compare by that default value.
            Collections.sort(updatedList, object : Comparator<ContinueWatchingMoviesSeriesClass> {
                override fun compare(p0: ContinueWatchingMoviesSeriesClass?, p1: ContinueWatchingMoviesSeriesClass?): Int =
                    p0!!.timestamp.toInt().compareTo(p1!!.timestamp.toInt())
            })
            // Reversing the ascending sort puts the newest first, so timestamps 5, 9 and 7 sort to
            // 5, 7, 9 and display as 9, 7, 5.
            updatedList.reverse()
            // The adapter is created only on the first non-empty load; later calls keep it and
            // only replace its data, so the RecyclerView setup below runs once.
            if (adapterContinueWatchingMovies == null) {
                // The adapter receives the fragment's lifecycleScope, firebaseDBReference and
                // rootNode alongside the sorted list.
                adapterContinueWatchingMovies = MoviesContinueWatchingPosterAdapter(
                    requireContext(),
                    updatedList,
                    this@loadRecentMovies.lifecycleScope,
                    firebaseDBReference,
                    rootNode
                )

                // binding is nullable, so when it is null these view calls do nothing, while the
                // adapter field above is still set.
                binding?.rvContinueWatchingMovies?.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // With a fixed-size setting, later data changes from updateDataSet need not make
                // the RecyclerView measure itself again.
                binding?.rvContinueWatchingMovies?.setHasFixedSize(true)

                binding?.rvContinueWatchingMovies?.adapter = adapterContinueWatchingMovies
                binding?.clContinueWatchingMovies?.visibility = View.VISIBLE
            } else {
                // Reuses the existing adapter, which keeps the RecyclerView's layout manager and
                // adapter as first set.
                adapterContinueWatchingMovies?.updateDataSet(updatedList)
                // The container is made visible again, since the removal branch may have changed
                // it on an earlier empty load.
                binding?.clContinueWatchingMovies?.visibility = View.VISIBLE
            }
        } else {
            // Handles the empty case through the fragment's own removal routine instead of handing
            // an empty list to the adapter.
            removeContinueWatchingMoviesAndNotifyAdapter()
        }
    }
}
