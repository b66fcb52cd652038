/*
 * Resolves favourite movie ids into database records on the IO dispatcher, then replaces the
 * shared favourites list with the result and asks the related-movies adapter to redraw.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder

suspend fun MoviesInfoActivity.getFavouriteMovies(tempMoviesList: ArrayList<String>) {
    // Lookups fill a list of their own; the shared list is swapped on the caller's context after.
    val filled = ArrayList<LiveStreamsDBModel>()
    withContext(Dispatchers.IO) {
        // Any exception ends the loop early, but records already found stay in filled and still
        // reach the shared list.
        try {
            if (tempMoviesList.isNotEmpty()) {
                for (id in tempMoviesList) {
                    if (id != null) {
                        val liveStreamData =
                            liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                                id,
                                StringDecoder.decode(
                                    "ScKit-fd94136a846b9d197ccdab0873289f47",
                                    "ScKit-79d0a5ed8228efef"
                                )
                            )

                        // A movie missing from the database is skipped
                        if (liveStreamData != null && liveStreamData.streamId == id) {
                            // A record whose streamId differs from the requested id is dropped as
                            // well.
                            filled.add(liveStreamData)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    // The clear runs even when nothing was found, so an empty id list or a failed lookup leaves
    // the favourites list empty.
    AppConst.movieFavouritesList.clear()
    AppConst.movieFavouritesList.addAll(filled)
    // If there is no adapter, the list still changes but nothing redraws.
    relatedMoviesAdapter?.notifyDataSetChanged()
}
