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

import nd.b_2
import nd.d_2
import nd.f0_2
import nd.g0_2

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Every request here calls atStart first and then onFinish before its result or failure callback.
 * All interface calls are null-safe, so a null interface makes requests run silently.
 */
class SearchTVShowsPresenter(
    private val context: Context?,
    private val searchTvShowsInterface: SearchTVShowsInterface?
) {


    //Get TV Shows Info
    fun getTVShowsInfo(value: String?) {
        searchTvShowsInterface?.atStart()
        // The !! throws a NullPointerException if no TMDB Retrofit object is returned. This line
        // sits outside the try, so that exception reaches the caller.
        val retrofit: g0_2 = Common.retrofitObjectTMDB(context)!!
        // Exceptions thrown while building or registering the call are dropped here. In that case
        // neither onFinish nor a failure callback follows the earlier atStart.
        try {
            val service = retrofit.b(RetrofitPost::class.java)
            val callback = service.getTVShowsInfo(AppConst.TMDB_API_KEY, value)

            // When no call object is returned, nothing else happens after atStart.
            if (callback != null) {
                callback.m(object : d_2<SearchTMDBTVShowsCallback> {
                    override fun onResponse(
                        call: b_2<SearchTMDBTVShowsCallback>,
                        response: f0_2<SearchTMDBTVShowsCallback>
                    ) {
                        // onFinish runs on every response, before either branch below.
                        searchTvShowsInterface?.onFinish()
                        if (response.d()) {
                            searchTvShowsInterface?.getTVShowsInfo(response.a())
                        } else {
                            // A failure is reported only when a() is null. Otherwise this branch
                            // ends after onFinish with no result or failure callback.
                            if (response.a() == null) {
                                searchTvShowsInterface?.getTVShowsInfoFailed()
                            }
                        }
                    }

                    override fun onFailure(
                        call: b_2<SearchTMDBTVShowsCallback>,
                        t: Throwable
                    ) {
                        searchTvShowsInterface?.onFinish()
                        // Transport failures here carry no message, unlike the cast, genre and
                        // trailer requests.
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
        val retrofit: g0_2 = Common.retrofitObjectTMDB(context)!!
        val service = retrofit.b(RetrofitPost::class.java)
        // The third query value is decrypted on every call, each time an images request is made.
        val callback = service.getSeriesImages(
            value,
            AppConst.TMDB_API_KEY,
            StringDecryptor.decrypt("ScKit-a894c184f2f975b028127af475edfef0", "ScKit-1f74d8af2d4ec3dc")
        )
        if (callback != null) {
            callback.m(object : d_2<TMDBMovieImageCallback> {
                override fun onResponse(
                    call: b_2<TMDBMovieImageCallback>,
                    response: f0_2<TMDBMovieImageCallback>
                ) {
                    searchTvShowsInterface?.onFinish()
                    if (response.d()) {
                        searchTvShowsInterface?.getSeriesImages(response.a())
                    } else {
                        // As with info, a non-null a() in this branch produces only onFinish.
                        if (response.a() == null) {
                            searchTvShowsInterface?.getSeriesImagesFailed()
                        }
                    }
                }

                override fun onFailure(
                    call: b_2<TMDBMovieImageCallback>,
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
        val retrofit: g0_2 = Common.retrofitObjectTMDB(context)!!
        val service = retrofit.b(RetrofitPost::class.java)
        val callback = service.getTVShowCasts(value, AppConst.TMDB_API_KEY)
        if (callback != null) {
            callback.m(object : d_2<TMDBCastsCallback> {
                override fun onResponse(
                    call: b_2<TMDBCastsCallback>,
                    response: f0_2<TMDBCastsCallback>
                ) {
                    searchTvShowsInterface?.onFinish()
                    if (response.d()) {
                        searchTvShowsInterface?.getTVShowCasts(response.a())
                    } else {
                        if (response.a() == null) {
                            // Unsuccessful responses report the fixed INVALID_REQUEST text, while
                            // onFailure passes t.message, which can be null.
                            searchTvShowsInterface?.onFailed(AppConst.INVALID_REQUEST)
                        }
                    }
                }

                override fun onFailure(
                    call: b_2<TMDBCastsCallback>,
                    t: Throwable
                ) {
                    searchTvShowsInterface?.onFinish()
                    searchTvShowsInterface?.onFailed(t.message)
                }
            })
        }
    }

    //Get TV Shows Director & Genre
    fun getTVShowsGenreAndDirector(tvShowsId: Int) {
        // This request takes an Int id, whereas the info, images and cast requests take a String
        // value.
        searchTvShowsInterface?.atStart()
        val retrofit: g0_2 = Common.retrofitObjectTMDB(context)!!
        val service = retrofit.b(RetrofitPost::class.java)
        val callback = service.getTVShowsGenreAndDirector(tvShowsId, AppConst.TMDB_API_KEY)
        if (callback != null) {
            callback.m(object : d_2<TMDBTVShowsInfoCallback> {
                override fun onResponse(
                    call: b_2<TMDBTVShowsInfoCallback>,
                    response: f0_2<TMDBTVShowsInfoCallback>
                ) {
                    searchTvShowsInterface?.onFinish()
                    if (response.d()) {
                        searchTvShowsInterface?.getTVShowsGenreAndDirector(response.a())
                    } else {
                        if (response.a() == null) {
                            searchTvShowsInterface?.onFailed(AppConst.INVALID_REQUEST)
                        }
                    }
                }

                override fun onFailure(
                    call: b_2<TMDBTVShowsInfoCallback>,
                    t: Throwable
                ) {
                    searchTvShowsInterface?.onFinish()
                    searchTvShowsInterface?.onFailed(t.message)
                }
            })
        }
    }

    /**
     * The id is sent to getTrailerTVShows, despite its movie-style parameter name.
     */
    fun getTrailer(getTmDbMovieId: Int) {
        searchTvShowsInterface?.atStart()
        val retrofit: g0_2 = Common.retrofitObjectTMDB(context)!!
        val service = retrofit.b(RetrofitPost::class.java)
        val callback = service.getTrailerTVShows(getTmDbMovieId, AppConst.TMDB_API_KEY)
        if (callback != null) {
            callback.m(object : d_2<TMDBTrailerCallback> {
                override fun onResponse(
                    call: b_2<TMDBTrailerCallback>,
                    response: f0_2<TMDBTrailerCallback>
                ) {
                    searchTvShowsInterface?.onFinish()
                    if (response.d()) {
                        searchTvShowsInterface?.getTrailerTVShows(response.a())
                    } else {
                        if (response.a() == null) {
                            searchTvShowsInterface?.onFailed(AppConst.INVALID_REQUEST)
                        }
                    }
                }

                // As in the other requests, onFinish precedes onFailed so the same ordering holds
                // on both paths.
                override fun onFailure(call: b_2<TMDBTrailerCallback>, t: Throwable) {
                    searchTvShowsInterface?.onFinish()
                    searchTvShowsInterface?.onFailed(t.message)
                }
            })
        }
    }
}
