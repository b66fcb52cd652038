/*
 * Fetches movie details, trailers, genres, cast, person details and images from TMDB for a view
 * that implements SearchMoviesInterface. Each public method follows the same path. It calls
 * atStart, builds a RetrofitPost service from the Retrofit instance that Common supplies, creates
 * one call using AppConst.TMDB_API_KEY and enqueues it. The asynchronous callback then calls
 * onFinish first, and only afterwards hands the parsed body or an error to the interface. The
 * presenter keeps no state between calls, so several requests can be in flight at once and their
 * callbacks can arrive in any order.
 */
package com.bravovik.smarterspro.presenter

import android.content.Context

import com.bravovik.smarterspro.callback.SearchTMDBMoviesCallback
import com.bravovik.smarterspro.callback.TMDBCastsCallback
import com.bravovik.smarterspro.callback.TMDBGenreCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.TMDBPersonInfoCallback
import com.bravovik.smarterspro.callback.TMDBTrailerCallback
import com.bravovik.smarterspro.interfaces.SearchMoviesInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Both constructor values are read-only and every request method uses both; the Context is only
 * ever passed to Common.retrofitObjectTMDB.
 */
class SearchMoviesPresenter constructor(
    private val context: Context,
    private val searchMoviesInterface: SearchMoviesInterface
) {

    /**
     * Passes the key first and movieId second to getMoviesInfo, the reverse of the Int-based
     * methods below; Kotlin matches these by position, so the order must follow RetrofitPost's
     * declaration.
     */
    fun getMovieInfo(movieId: String?) {
        // atStart runs before the service is built; each callback path below begins with onFinish
        // to close what this opens.
        searchMoviesInterface.atStart()

        // The !! turns a null Retrofit instance into a NullPointerException thrown from this
        // method rather than a call to onFailed.
        val retrofit = Common.retrofitObjectTMDB(context)!!

        // retrofit.create builds a proxy implementing RetrofitPost; each method here makes a fresh
        // one instead of keeping it in a field.
        val getTMDBMovieRequest = retrofit.create(RetrofitPost::class.java)

        val callbackCall = getTMDBMovieRequest.getMoviesInfo(
            AppConst.TMDB_API_KEY,
            movieId
        )

        // enqueue returns at once and the request runs asynchronously; if the service returns a
        // null call, nothing is sent and neither callback runs.
        callbackCall?.enqueue(object : Callback<SearchTMDBMoviesCallback?> {

            override fun onResponse(
                call: Call<SearchTMDBMoviesCallback?>,
                response: Response<SearchTMDBMoviesCallback?>
            ) {
                // onFinish comes before the result so the view can close its loading state before
                // it handles data or an error.
                searchMoviesInterface.onFinish()
                // Retrofit leaves body() null for any non-2xx status, so the second branch catches
                // every unsuccessful response; for example, a 404 for an unknown id reports
                // INVALID_REQUEST. A 2xx reply with no body takes the first branch and passes null
                // on.
                when {
                    response.isSuccessful -> {
                        searchMoviesInterface.getMovieInfo(response.body())
                    }
                    response.body() == null -> {
                        searchMoviesInterface.onFailed(AppConst.INVALID_REQUEST)
                    }
                }
            }

            // Network and parsing errors arrive here; t.message can be null, and onFailed receives
            // it unchanged.
            override fun onFailure(call: Call<SearchTMDBMoviesCallback?>, t: Throwable) {
                searchMoviesInterface.onFinish()
                searchMoviesInterface.onFailed(t.message)
            }
        })
    }

    /**
     * Same flow as getMovieInfo, but the numeric id goes before the API key.
     */
    fun getTrailer(id: Int) {
        searchMoviesInterface.atStart()

        val retrofit = Common.retrofitObjectTMDB(context)!!
        val getTMDBTrailerRequest = retrofit.create(RetrofitPost::class.java)

        val callbackCall: Call<TMDBTrailerCallback>? = getTMDBTrailerRequest.getTrailer(
            id, AppConst.TMDB_API_KEY
        )

        callbackCall?.enqueue(object : Callback<TMDBTrailerCallback?> {

            override fun onResponse(
                call: Call<TMDBTrailerCallback?>,
                response: Response<TMDBTrailerCallback?>
            ) {
                searchMoviesInterface.onFinish()
                when {
                    response.isSuccessful -> {
                        // The body can be null here if a successful response carried no content.
                        searchMoviesInterface.getTrailer(response.body())
                    }
                    response.body() == null -> {
                        searchMoviesInterface.onFailed(AppConst.INVALID_REQUEST)
                    }
                }
            }

            override fun onFailure(call: Call<TMDBTrailerCallback?>, t: Throwable) {
                searchMoviesInterface.onFinish()
                searchMoviesInterface.onFailed(t.message)
            }
        })
    }

    /**
     * Requests genres for id; a non-2xx reply reaches onFailed with INVALID_REQUEST, as in the
     * other data methods.
     */
    fun getGenre(id: Int) {
        searchMoviesInterface.atStart()
        val retrofit = Common.retrofitObjectTMDB(context)!!
        val getTMDBGenreRequest = retrofit.create(RetrofitPost::class.java)

        val callbackCall = getTMDBGenreRequest.getGenre(id, AppConst.TMDB_API_KEY)

        callbackCall?.enqueue(object : Callback<TMDBGenreCallback?> {

            override fun onResponse(
                call: Call<TMDBGenreCallback?>,
                response: Response<TMDBGenreCallback?>
            ) {
                searchMoviesInterface.onFinish()
                when {
                    response.isSuccessful -> {
                        searchMoviesInterface.getGenre(response.body())
                    }
                    response.body() == null -> {
                        searchMoviesInterface.onFailed(AppConst.INVALID_REQUEST)
                    }
                }
            }

            override fun onFailure(call: Call<TMDBGenreCallback?>, t: Throwable) {
                searchMoviesInterface.onFinish()
                searchMoviesInterface.onFailed(t.message)
            }
        })
    }

    /**
     * Requests the cast list for id and delivers it through getCasts on the interface.
     */
    fun getCasts(id: Int) {
        searchMoviesInterface.atStart()
        val retrofit = Common.retrofitObjectTMDB(context)!!
        val getTMDBTMDBCastsRequest = retrofit.create(RetrofitPost::class.java)

        val callbackCall = getTMDBTMDBCastsRequest.getCasts(id, AppConst.TMDB_API_KEY)
        callbackCall?.enqueue(object : Callback<TMDBCastsCallback?> {

            override fun onResponse(
                call: Call<TMDBCastsCallback?>,
                response: Response<TMDBCastsCallback?>
            ) {
                searchMoviesInterface.onFinish()
                when {
                    response.isSuccessful -> {
                        searchMoviesInterface.getCasts(response.body())
                    }
                    response.body() == null -> {
                        searchMoviesInterface.onFailed(AppConst.INVALID_REQUEST)
                    }
                }
            }

            override fun onFailure(call: Call<TMDBCastsCallback?>, t: Throwable) {
                searchMoviesInterface.onFinish()
                searchMoviesInterface.onFailed(t.message)
            }

        })

    }

    /**
     * Calls the same getCasts endpoint as getCasts but routes the result to getCastImages. Every
     * failure, HTTP or network, goes to getCastImagesFailed with no message and never to onFailed.
     */
    fun getCastsImages(id: Int) {
        searchMoviesInterface.atStart()
        val retrofit = Common.retrofitObjectTMDB(context)!!
        val getTMDBCastsRequest = retrofit.create(RetrofitPost::class.java)

        val callbackCall = getTMDBCastsRequest.getCasts(id, AppConst.TMDB_API_KEY)

        callbackCall?.enqueue(object : Callback<TMDBCastsCallback?> {

            override fun onResponse(
                call: Call<TMDBCastsCallback?>,
                response: Response<TMDBCastsCallback?>
            ) {
                searchMoviesInterface.onFinish()
                when {
                    response.isSuccessful -> {
                        searchMoviesInterface.getCastImages(response.body())
                    }
                    response.body() == null -> {
                        searchMoviesInterface.getCastImagesFailed()
                    }
                }
            }

            // The Throwable is dropped, so the view only learns that the cast images could not be
            // loaded.
            override fun onFailure(call: Call<TMDBCastsCallback?>, t: Throwable) {
                searchMoviesInterface.onFinish()
                searchMoviesInterface.getCastImagesFailed()
            }
        })
    }

    /**
     * Looks up one person by personId, which may be null and is passed to the service as is.
     */
    fun getPersonInfo(personId: String?) {
        searchMoviesInterface.atStart()

        val retrofit = Common.retrofitObjectTMDB(context)!!
        val getTMDBPersonInfoRequest = retrofit.create(RetrofitPost::class.java)

        // The third argument is decoded at runtime by StringDecryptor from the two constants, once
        // per call.
        val callbackCall = getTMDBPersonInfoRequest.getPersonInfo(
            personId,
            AppConst.TMDB_API_KEY,
            StringDecryptor.decrypt("ScKit-026d75d0ded86189b6341d43ef89c0b5", "ScKit-74d2e7412969d49d")
        )

        callbackCall?.enqueue(object : Callback<TMDBPersonInfoCallback?> {

            override fun onResponse(
                call: Call<TMDBPersonInfoCallback?>,
                response: Response<TMDBPersonInfoCallback?>
            ) {
                searchMoviesInterface.onFinish()
                when {
                    response.isSuccessful -> {
                        searchMoviesInterface.getPerson(response.body())
                    }
                    response.body() == null -> {
                        searchMoviesInterface.onFailed(AppConst.INVALID_REQUEST)
                    }
                }
            }

            // As in the other data methods, a null t.message is forwarded to onFailed unchanged.
            override fun onFailure(call: Call<TMDBPersonInfoCallback?>, t: Throwable) {
                searchMoviesInterface.onFinish()
                searchMoviesInterface.onFailed(t.message)
            }
        })
    }

    /**
     * Unlike getMovieInfo, movieId is non-null here; a third StringDecryptor-decoded argument is
     * sent alongside the key.
     */
    fun getMovieImages(movieId: String) {
        searchMoviesInterface.atStart()
        val retrofit = Common.retrofitObjectTMDB(context)!!
        val getTMDBMovieImagesRequest = retrofit.create(RetrofitPost::class.java)

        val callbackCall = getTMDBMovieImagesRequest.getMovieImages(
            movieId, AppConst.TMDB_API_KEY,
            StringDecryptor.decrypt("ScKit-8883735962a75d42e8a0280020e79f2d", "ScKit-7671e0a863ec5fd8")
        )

        callbackCall?.enqueue(object : Callback<TMDBMovieImageCallback?> {

            override fun onResponse(
                call: Call<TMDBMovieImageCallback?>,
                response: Response<TMDBMovieImageCallback?>
            ) {
                searchMoviesInterface.onFinish()
                when {
                    response.isSuccessful -> {
                        searchMoviesInterface.getMovieImages(response.body())
                    }
                    // A non-2xx reply lands here because its body is null, so the view gets
                    // getMovieImagesFailed instead of onFailed.
                    response.body() == null -> {
                        searchMoviesInterface.getMovieImagesFailed()
                    }
                }
            }

            // The Throwable detail is dropped; the view only learns that the images failed.
            override fun onFailure(call: Call<TMDBMovieImageCallback?>, t: Throwable) {
                searchMoviesInterface.onFinish()
                searchMoviesInterface.getMovieImagesFailed()
            }
        })
    }
}
