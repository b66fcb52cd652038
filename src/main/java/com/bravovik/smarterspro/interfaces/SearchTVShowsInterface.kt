/*
 * Callbacks only, holding no state: series info, images, cast, genre with director and trailer
 * each arrive as a nullable parsed callback, while failed info and image lookups have their own
 * no-argument methods.
 */
package com.bravovik.smarterspro.interfaces

import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBCastsCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.TMDBTVShowsInfoCallback
import com.bravovik.smarterspro.callback.TMDBTrailerCallback

/** What SearchTVShowsPresenter reports to the screens that look a series up on TMDB. */
interface SearchTVShowsInterface {
    fun atStart()

    fun onFinish()

    fun onFailed(message: String?)

    fun getTVShowsInfo(callback: SearchTMDBTVShowsCallback?)

    fun getTVShowsInfoFailed()

    /**
     * Series images reuse the movie image callback type.
     */
    fun getSeriesImages(callback: TMDBMovieImageCallback?)

    fun getSeriesImagesFailed()

    fun getTVShowCasts(callback: TMDBCastsCallback?)

    fun getTVShowsGenreAndDirector(callback: TMDBTVShowsInfoCallback?)

    fun getTrailerTVShows(callback: TMDBTrailerCallback?)
}
