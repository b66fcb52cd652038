/*
 * Callbacks only, holding no state: each TMDB result arrives as its parsed, nullable callback
 * object, and failures come as onFailed with a nullable message or as the no-argument image
 * failure methods.
 */
package com.bravovik.smarterspro.interfaces

import com.bravovik.smarterspro.callback.SearchTMDBMoviesCallback
import com.bravovik.smarterspro.callback.TMDBCastsCallback
import com.bravovik.smarterspro.callback.TMDBGenreCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.TMDBPersonInfoCallback
import com.bravovik.smarterspro.callback.TMDBTrailerCallback

/** What SearchMoviesPresenter reports to the screens that look a movie up on TMDB. */
interface SearchMoviesInterface {
    fun atStart()

    fun onFinish()

    fun onFailed(message: String?)

    fun getMovieInfo(callback: SearchTMDBMoviesCallback?)

    fun getMovieImages(callback: TMDBMovieImageCallback?)

    fun getMovieImagesFailed()

    fun getTrailer(callback: TMDBTrailerCallback?)

    fun getGenre(callback: TMDBGenreCallback?)

    fun getCasts(callback: TMDBCastsCallback?)

    /**
     * Takes the same TMDBCastsCallback type as getCasts, so cast details and cast images share one
     * model.
     */
    fun getCastImages(callback: TMDBCastsCallback?)

    fun getCastImagesFailed()

    fun getPerson(callback: TMDBPersonInfoCallback?)
}
