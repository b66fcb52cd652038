/*
 * Fetches TV-show data from TMDB through Retrofit and reports the outcome to a
 * SearchTVShowsInterface listener. Each public method calls atStart on the listener, builds a
 * RetrofitPost service from Common.retrofitObjectTMDB, and enqueues one asynchronous call carrying
 * AppConst.TMDB_API_KEY. In both of its callbacks, onFinish is called before the result or failure
 * method. The presenter keeps no state beyond the context and listener given at construction, so
 * repeated calls are independent and their atStart/onFinish pairs can interleave. Info and image
 * requests report errors through dedicated failed methods, while cast, genre/director and trailer
 * requests use onFailed with either AppConst.INVALID_REQUEST or the throwable's message.
 */
package com.bravovik.smarterspro.presenter

import android.content.Context

import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBCastsCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.TMDBTVShowsInfoCallback
import com.bravovik.smarterspro.callback.TMDBTrailerCallback
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Both constructor values are nullable, and every listener call uses a safe call, so with a null
 * listener requests are still sent but nothing is reported.
 */
class SearchTVShowsPresenter(
    private val context: Context?,
    private val searchTvShowsInterface: SearchTVShowsInterface?
) {


    //Get TV Shows Info
    fun getTVShowsInfo(value: String?) {
        // atStart runs synchronously on the caller's thread before the request is built; its
        // matching onFinish comes later from a Retrofit callback.
        searchTvShowsInterface?.atStart()
        // The !! throws NullPointerException if Common.retrofitObjectTMDB returns null, and
        // because this line sits outside the try, that exception reaches the caller after atStart
        // has already fired.
        val retrofit: Retrofit = Common.retrofitObjectTMDB(context)!!
        // Any exception thrown while creating the service or enqueuing is caught here, and nothing
        // further is reported to the listener.
        try {
            val service = retrofit.create(RetrofitPost::class.java)
            // value may be null and is forwarded unchanged along with the API key.
            val callback = service.getTVShowsInfo(AppConst.TMDB_API_KEY, value)

            // If the service returns null, no request is sent and the listener receives only
            // atStart.
            if (callback != null) {
                callback.enqueue(object : Callback<SearchTMDBTVShowsCallback> {
                    override fun onResponse(
                        call: Call<SearchTMDBTVShowsCallback>,
                        response: Response<SearchTMDBTVShowsCallback>
                    ) {
                        searchTvShowsInterface?.onFinish()
                        // isSuccessful is true for HTTP codes 200–299, but body() can still be
                        // null then and is passed on unchecked, so the listener must accept null.
                        if (response.isSuccessful) {
                            searchTvShowsInterface?.getTVShowsInfo(response.body())
                        } else {
                            // A failure is reported only when body() is null. Otherwise this branch
                            // ends after onFinish with no result or failure callback.
                            if (response.body() == null) {
                                searchTvShowsInterface?.getTVShowsInfoFailed()
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<SearchTMDBTVShowsCallback>,
                        t: Throwable
                    ) {
                        // onFailure runs when no usable response exists, for example on a network
                        // error. The throwable is dropped, and only getTVShowsInfoFailed is sent.
                        searchTvShowsInterface?.onFinish()
                        searchTvShowsInterface?.getTVShowsInfoFailed()
                    }
                })
            }

        } catch (ex: Exception) {
        }
    }


    //Get TV Shows Images
    fun getSeriesImages(value: String) {
        searchTvShowsInterface?.atStart()
        // Nothing in this method is inside a try, so errors from building the service or enqueuing
        // propagate to the caller.
        val retrofit: Retrofit = Common.retrofitObjectTMDB(context)!!
        val service = retrofit.create(RetrofitPost::class.java)
        // Here value goes first and the API key second, the reverse of getTVShowsInfo. The third
        // argument is computed by StringDecryptor.decrypt on every call.
        val callback = service.getSeriesImages(
            value,
            AppConst.TMDB_API_KEY,
            StringDecryptor.decrypt("ScKit-a894c184f2f975b028127af475edfef0", "ScKit-1f74d8af2d4ec3dc")
        )
        if (callback != null) {
            callback.enqueue(object : Callback<TMDBMovieImageCallback> {
                override fun onResponse(
                    call: Call<TMDBMovieImageCallback>,
                    response: Response<TMDBMovieImageCallback>
                ) {
                    searchTvShowsInterface?.onFinish()
                    if (response.isSuccessful) {
                        searchTvShowsInterface?.getSeriesImages(response.body())
                    } else {
                        // As with info, a non-null body() in this branch produces only onFinish.
                        if (response.body() == null) {
                            searchTvShowsInterface?.getSeriesImagesFailed()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<TMDBMovieImageCallback>,
                    t: Throwable
                ) {
                    searchTvShowsInterface?.onFinish()
                    searchTvShowsInterface?.getSeriesImagesFailed()
                }
            })
        }
    }


    //Get TV Shows Casts
    fun getTVShowsCast(value: String) {
        searchTvShowsInterface?.atStart()
        val retrofit: Retrofit = Common.retrofitObjectTMDB(context)!!
        val service = retrofit.create(RetrofitPost::class.java)
        val callback = service.getTVShowCasts(value, AppConst.TMDB_API_KEY)
        if (callback != null) {
            // The cast, genre/director and trailer callbacks share one shape and differ only in
            // the success method on the listener.
            callback.enqueue(object : Callback<TMDBCastsCallback> {
                override fun onResponse(
                    call: Call<TMDBCastsCallback>,
                    response: Response<TMDBCastsCallback>
                ) {
                    searchTvShowsInterface?.onFinish()
                    if (response.isSuccessful) {
                        searchTvShowsInterface?.getTVShowCasts(response.body())
                    } else {
                        // A non-2xx response with a null body becomes
                        // onFailed(AppConst.INVALID_REQUEST), so the listener gets the fixed
                        // constant rather than the server's status.
                        if (response.body() == null) {
                            searchTvShowsInterface?.onFailed(AppConst.INVALID_REQUEST)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<TMDBCastsCallback>,
                    t: Throwable
                ) {
                    searchTvShowsInterface?.onFinish()
                    // t.message can be null, for example for an exception built without a message,
                    // so onFailed may receive null.
                    searchTvShowsInterface?.onFailed(t.message)
                }
            })
        }
    }

    //Get TV Shows Director & Genre
    fun getTVShowsGenreAndDirector(tvShowsId: Int) {
        searchTvShowsInterface?.atStart()
        val retrofit: Retrofit = Common.retrofitObjectTMDB(context)!!
        val service = retrofit.create(RetrofitPost::class.java)
        // tvShowsId is an Int, unlike the String values taken by the earlier methods, and is sent
        // with the API key.
        val callback = service.getTVShowsGenreAndDirector(tvShowsId, AppConst.TMDB_API_KEY)
        if (callback != null) {
            callback.enqueue(object : Callback<TMDBTVShowsInfoCallback> {
                override fun onResponse(
                    call: Call<TMDBTVShowsInfoCallback>,
                    response: Response<TMDBTVShowsInfoCallback>
                ) {
                    searchTvShowsInterface?.onFinish()
                    if (response.isSuccessful) {
                        searchTvShowsInterface?.getTVShowsGenreAndDirector(response.body())
                    } else {
                        if (response.body() == null) {
                            searchTvShowsInterface?.onFailed(AppConst.INVALID_REQUEST)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<TMDBTVShowsInfoCallback>,
                    t: Throwable
                ) {
                    searchTvShowsInterface?.onFinish()
                    searchTvShowsInterface?.onFailed(t.message)
                }
            })
        }
    }

    /**
     * Follows the same atStart, enqueue, onFinish sequence as getTVShowsGenreAndDirector,
     * delivering results through getTrailerTVShows and errors through onFailed.
     */
    fun getTrailer(getTmDbMovieId: Int) {
        searchTvShowsInterface?.atStart()
        val retrofit: Retrofit = Common.retrofitObjectTMDB(context)!!
        val service = retrofit.create(RetrofitPost::class.java)
        val callback = service.getTrailerTVShows(getTmDbMovieId, AppConst.TMDB_API_KEY)
        if (callback != null) {
            callback.enqueue(object : Callback<TMDBTrailerCallback> {
                override fun onResponse(
                    call: Call<TMDBTrailerCallback>,
                    response: Response<TMDBTrailerCallback>
                ) {
                    searchTvShowsInterface?.onFinish()
                    if (response.isSuccessful) {
                        searchTvShowsInterface?.getTrailerTVShows(response.body())
                    } else {
                        if (response.body() == null) {
                            searchTvShowsInterface?.onFailed(AppConst.INVALID_REQUEST)
                        }
                    }
                }

                // As in every callback here, onFinish comes before onFailed, so anything the
                // listener resets in onFinish is already reset when it handles the error.
                override fun onFailure(call: Call<TMDBTrailerCallback>, t: Throwable) {
                    searchTvShowsInterface?.onFinish()
                    searchTvShowsInterface?.onFailed(t.message)
                }
            })
        }
    }
}
