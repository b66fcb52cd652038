/*
 * Turns database search hits into SearchMoviesSeriesModelClass rows appended to the search
 * screen's live, movie and series lists, and reloads the favourite lists that screen shows.
 * Channels and movies share one mapper, and series have their own. applyLiveFavourites does its
 * database reads on the IO dispatcher and then redraws the adapter back on its caller's
 * dispatcher, so it must be called from a coroutine on the main thread.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.SearchMoviesSeriesModelClass
import com.bravovik.smarterspro.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor
import strings.protection.runtime.text.decoding.core.StringDecoder

/** Fills the search screen's live and movie results with the imported channels and movies whose name holds [searchQuery]. */
internal fun searchDatabase(activity: MasterSearchActivity, searchQuery: String) {
    // mapTo appends to the activity's list without clearing it, so rows from an earlier call stay
    // in front. A null handler or a null result adds nothing.
    activity.liveStreamDBHandler?.searchLiveStreams(searchQuery)?.mapTo(activity.liveSearchResults) { searchResult(it) }
    activity.liveStreamDBHandler?.searchMovieStreams(searchQuery)?.mapTo(activity.movieSearchResults) { searchResult(it) }
}

/** Fills the search screen's series results with the imported series whose name holds [searchQuery]. */
internal fun searchDatabaseSeries(activity: MasterSearchActivity, searchQuery: String) {
    // Series rows carry a fixed type string rather than a stream type. seriesID is turned into
    // text, so a null id stays null.
    activity.liveStreamDBHandler?.searchSeriesStreams(searchQuery)?.mapTo(activity.seriesSearchResults) { series ->
        SearchMoviesSeriesModelClass().apply {
            name = series.name
            cover = series.cover
            streamID = series.seriesID?.toString()
            type = StringDecryptor.decrypt("ScKit-38fd98624d192a9983c95ba7491aedec", "ScKit-55ac8298b0eb0252")
            categoryID = series.categoryId
            num = series.num
            rating = series.rating
            description = series.plot
            cast = series.cast
            director = series.director
            genre = series.genre
            releaseDate = series.releaseDate
            lastModified = series.last_modified
            youtubeTrailer = series.youTubeTrailer
            backdropPath = series.backdrop
        }
    }
}

/** A channel or movie as a search result; its stream type tells the kind. */
private fun searchResult(stream: LiveStreamsDBModel) = SearchMoviesSeriesModelClass().apply {
    name = stream.name
    cover = stream.streamIcon
    streamID = stream.streamId
    type = stream.streamType
    containerExtension = stream.contaiinerExtension
    categoryID = stream.categoryId
    num = stream.num
    url = stream.url
    rating = stream.ratingFromTen
    epgChannelID = stream.epgChannelId
}

/**
 * Hands the whole id list to MovieFavoritesDataChange and returns when its run returns.
 */
internal suspend fun applyMovieFavourites(activity: MasterSearchActivity, list: ArrayList<String?>) {
    MovieFavoritesDataChange(activity, list).run()
}

internal suspend fun applySeriesFavourites(activity: MasterSearchActivity, list: ArrayList<String?>) {
    SeriesFavoritesDataChange(activity, list).run()
}

/** Reloads the live favourites from the database in the given order and redraws the live results. */
internal suspend fun applyLiveFavourites(activity: MasterSearchActivity, list: ArrayList<String?>) {
    // Matches are collected in a local list and swapped into AppConst.liveFavouritesList only
    // after every lookup, so this function never leaves the shared list half-filled while the IO
    // work runs.
    val filled = ArrayList<LiveStreamsDBModel>()
    withContext(Dispatchers.IO) {
        for (data in list) {
            if (data != null) {
                // Example: the list ["12", null, "40"] with only 12 in the database yields one
                // model. The order follows the given list.
                val liveModel = activity.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                    data, StringDecoder.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55")
                )
                // A null result, or one whose streamId differs from the requested id, is dropped.
                if (liveModel?.streamId == data) {
                    filled.add(liveModel)
                }
            }
        }
    }
    AppConst.liveFavouritesList.clear()
    AppConst.liveFavouritesList.addAll(filled)
    // After withContext this runs back on the caller's dispatcher, which must be the main thread
    // for the adapter refresh.
    activity.adapterSearchedRecordsLive?.notifyDataSetChanged()
}
