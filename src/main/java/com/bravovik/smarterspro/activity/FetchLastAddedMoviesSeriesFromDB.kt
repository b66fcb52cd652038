/*
 * Builds the dashboard's recently added movie and series rows and the home poster preview. Streams
 * and series for a decoded category ID come from liveStreamDBHandler and pass through
 * removeFirst3Movies/removeFirst3Series and then getFirst10Movies/getFirst10Series. Each entry is
 * mapped into a RecentMoviesInfoModel, appended to recentMoviesInfoModelList or
 * recentSeriesInfoModelList, and handed to viewModel. Next, lastAddedMoviesSeriesFromDB is split
 * by type into AppConst.moviesFragmentPosterList and seriesFragmentPosterList, and the home poster
 * list is rebuilt from at most two of each. Nothing here clears the recent or fragment lists
 * before appending to them.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import strings.protection.runtime.text.decoding.core.StringDecoder

internal fun DashboardActivity.fetchLastAddedMoviesSeriesFromDB() {
    val type: String = StringDecoder.decode("ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b", "ScKit-08ed4c930335ca38")
    val categoryId: String = StringDecoder.decrypt("ScKit-291feb4fbbaf899ed5941d90ea5f6730", "ScKit-02390cb5a6a12e0b")
    // If liveStreamDBHandler is null, the !! throws before anything is built, and nothing in this
    // function catches it.
    val relatedLiveURL: ArrayList<LiveStreamsDBModel> = liveStreamDBHandler?.getAllLiveStreasWithCategoryId(categoryId, StringDecoder.decrypt("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef"), "")!!
    val relatedSeries: ArrayList<SeriesDBModel> = liveStreamDBHandler?.getAllSeriesStreamsWithCategoryId(categoryId, "")!!
    // These results are not used, so the calls act on the lists themselves, and they must run
    // before the first-10 selection reads those lists.
    removeFirst3Movies(relatedLiveURL)
    removeFirst3Series(relatedSeries)
    var relatedMovieList: ArrayList<LiveStreamsDBModel> = getFirst10Movies(relatedLiveURL)
    var relatedSeriesListTmp: ArrayList<SeriesDBModel> = getFirst10Series(relatedSeries)
    // A failure on one item keeps the models already added and skips the
    // rest. The series loop below behaves the same.
    try {
        for (i in relatedMovieList.indices) {
            val model = RecentMoviesInfoModel()
            model.cover = relatedMovieList[i].streamIcon
            model.name = relatedMovieList[i].name
            model.streamID = relatedMovieList[i].streamId
            model.categoryID = relatedMovieList[i].categoryId
            model.containerExtension = relatedMovieList[i].contaiinerExtension
            // A null num becomes 0. Otherwise the value goes through Common.parseIntZero.
            model.num = relatedMovieList[i].num?.let { Common.parseIntZero(it) } ?: 0
            model.duration = relatedMovieList[i].movieDuraton.toString()
            model.rating = relatedMovieList[i].ratingFromTen
            // The movie type string is kept in type because the poster split below compares
            // against it.
            model.type = type
            model.tmdbID = relatedMovieList[i].tmdbID
            model.youtubeTrailer = relatedMovieList[i].youtubeTrailer
            recentMoviesInfoModelList.add(model)
        }
    } catch (ignored: Exception) {
    }
    try {
        for (i in relatedSeriesListTmp.indices) {
            val model = RecentMoviesInfoModel()
            model.num = relatedSeriesListTmp[i].num?.let { Common.parseIntZero(it) } ?: 0
            model.name = relatedSeriesListTmp[i].name
            // The series ID is stored as text in streamID, the same field that holds the movie
            // stream ID.
            model.streamID = relatedSeriesListTmp[i].seriesID.toString()
            model.cover = relatedSeriesListTmp[i].cover
            model.description = relatedSeriesListTmp[i].plot
            model.cast = relatedSeriesListTmp[i].cast
            model.director = relatedSeriesListTmp[i].director
            model.genre = relatedSeriesListTmp[i].genre
            model.releaseDate = relatedSeriesListTmp[i].releaseDate
            model.lastModified = relatedSeriesListTmp[i].last_modified
            model.rating = relatedSeriesListTmp[i].rating
            model.categoryID = relatedSeriesListTmp[i].categoryId
            model.youtubeTrailer = relatedSeriesListTmp[i].youTubeTrailer
            model.backdropPath = relatedSeriesListTmp[i].backdrop
            // Series get their own decoded type string, which is separate from the movie type held
            // in type.
            model.type = StringDecoder.decrypt("ScKit-20dae53b31ec8d2aef2343153386bad3", "ScKit-15120026c783b273")
            recentSeriesInfoModelList.add(model)
        }
    } catch (ignored: Exception) {
    }
    viewModel.updateListMovies(recentMoviesInfoModelList)
    viewModel.updateListSeries(recentSeriesInfoModelList)
    // This replaces the home list with the handler's result, and the !! throws if either the
    // handler or that result is null.
    AppConst.homeFragmentPosterList = liveStreamDBHandler?.lastAddedMoviesSeriesFromDB!!
    // Split the posters into movie and series lists by their type
    if (AppConst.homeFragmentPosterList.isNotEmpty()) {
        for (l in AppConst.homeFragmentPosterList.indices) {
            // Only posters whose type equals the movie type go to the movie list. Every other
            // type, null included, goes to the series list.
            if (AppConst.homeFragmentPosterList[l].type.equals(type)) {
                AppConst.moviesFragmentPosterList.add(AppConst.homeFragmentPosterList[l])
            } else {
                AppConst.seriesFragmentPosterList.add(AppConst.homeFragmentPosterList[l])
            }
        }
    }
    // The home list is emptied so it can be refilled as a short preview from the two split lists.
    AppConst.homeFragmentPosterList.clear()
    // The home list takes at most two posters from each list. For example, 5 movies and 1 series
    // give movies 0 and 1 plus that series, 3 posters in all. A list of exactly 2 goes through
    // addAll with the same result as the loop.
    if (AppConst.moviesFragmentPosterList.size > 2) {
        for (l in 0..1) {
            AppConst.homeFragmentPosterList.add(AppConst.moviesFragmentPosterList[l])
        }
    } else {
        AppConst.homeFragmentPosterList.addAll(AppConst.moviesFragmentPosterList)
    }
    if (AppConst.seriesFragmentPosterList.size > 2) {
        for (l in 0..1) {
            AppConst.homeFragmentPosterList.add(AppConst.seriesFragmentPosterList[l])
        }
    } else {
        AppConst.homeFragmentPosterList.addAll(AppConst.seriesFragmentPosterList)
    }
}
