/*
 * Looks up each favourite stream id in the live stream database, replaces the shared
 * AppConst.liveFavouritesList with the matches, and then either builds a favourites row or removes
 * that row when nothing matched. The favourites row is a LiveModelClass with index 0, which is
 * handed to liveCategoriesAdapter at rowIndex. The database lookups run on the IO dispatcher, but
 * the shared list and the adapter are only touched after withContext returns to the caller's
 * context.
 */
package com.bravovik.smarterspro.fragment

import android.util.Log

import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.model.LiveModelClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import strings.protection.runtime.text.decoding.core.StringDecoder

internal suspend fun LiveFragment.initializeLiveFavoriteTask(favouritesList: ArrayList<String>) {
    // The lookup fills a list of its own, which then replaces the favourites instead of being
    // appended to them.
    val filled = ArrayList<LiveStreamsDBModel>()
    withContext(Dispatchers.IO) {
        if (!favouritesList.isEmpty()) {
            for (favId in favouritesList) {
                // A null handler gives an empty LiveStreamsDBModel, and takeIf keeps a model only
                // if its streamId equals the requested id, so unknown ids and empty results add
                // nothing.
                favId?.let {
                    (liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                        it,
                        StringDecoder.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55")
                    ) ?: LiveStreamsDBModel()).takeIf { model ->
                        model.streamId == it
                    }?.let { model ->
                        filled.add(model)
                    }
                }
            }
        }
    }
    // Clearing and refilling the list keeps the same list object, so any code holding a reference
    // to AppConst.liveFavouritesList sees the new favourites.
    AppConst.liveFavouritesList.clear()
    AppConst.liveFavouritesList.addAll(filled)
    if (AppConst.liveFavouritesList.isNotEmpty()) {
        AppConst.liveFavoritesRowShowing = true
        val liveModelClass = LiveModelClass().apply {
            currentIndexPosition = 0
            liveStreamCategoryID = StringDecoder.decrypt("ScKit-97921112dd380ab5b65f89eae045b7e1", "ScKit-243d7270df995640")
            liveStreamCategoryName = getString(R.string.favorites_camel_case)
            // The counter is taken before duplicates are removed, so favourites with ids 1, 1 and
            // 2 give a counter of 3 while liveList gets only 2 entries.
            liveStreamCounter = AppConst.liveFavouritesList.size
            // Keep only the first favourite for each stream id
            val uniqueItems = ArrayList<LiveStreamsDBModel>()
            // Every favourite is compared against all items kept so far, so the cost grows with
            // the square of the list size; ids 1, 2, 1 keep the first 1 and the 2.
            for (obj in AppConst.liveFavouritesList) {
                if (obj != null) {
                    var alreadyAdded = false
                    for (added in uniqueItems) {
                        if (added != null && added.streamId == obj.streamId) {
                            alreadyAdded = true
                        }
                    }
                    if (!alreadyAdded) {
                        uniqueItems.add(obj)
                    }
                }
            }
            liveList.addAll(uniqueItems)
        }
        // Index 0 cannot fail here because this branch runs only when the list is non-empty; the
        // category id comes from the first favourite.
        if (liveCategoriesAdapter != null) {
            liveCategoriesAdapter?.also { adapter ->
                adapter.addFavoritesInAdapter(
                    liveModelClass, rowIndex,
                    StringDecoder.decrypt("ScKit-cf60812ee9ed6c1f1f38d0d7f3a06abc4d9b26547423c8bdb4e09bad210bf13b", "ScKit-243d7270df995640"),
                    (AppConst.liveFavouritesList[0] as LiveStreamsDBModel).categoryId, 0
                )
            }
            // The whole adapter is refreshed only when the fragment is attached to a
            // DashboardActivity.
            if (context is DashboardActivity) {
                liveCategoriesAdapter?.notifyDataSetChanged()
            }
        } else
            Log.e(
                StringDecoder.decrypt("ScKit-dcf87041a2b1024e28c81ba89cc6f5e8", "ScKit-243d7270df995640"),
                StringDecoder.decrypt("ScKit-3cf65ca01639198d1f293f0f4788bc38489591a2d0cf1a2b9af5e3cfc9c4357e95b75730e09d86c5012982273b51bf6b", "ScKit-243d7270df995640")
            )
    } else
        removeFavoriteRowAndNotifyAdapter()
}
