package com.bravovik.smarterspro.player

import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    private var callSeries: Call<q7.f>? = null
    private var callSeriesImages: Call<TMDBMovieImageCallback>? = null
    private var callTVShowsInfo: Call<SearchTMDBTVShowsCallback>? = null
    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback>? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var okHttpClient: OkHttpClient? = null
    private var okHttpClientTMDB: OkHttpClient? = null
    lateinit var tmdbMovieNameFilePath: String

    companion object {
        /**
         * Held in the companion, so it is shared by every instance of this player.
         */
        var lockEnabled = false
    }

    private fun fetchSeriesPoster() {
        var seasonPosterImageBig = ""
        var seasonPosterImage = ""
        var seriesName = ""
        var seriesId = ""

        // Any failure here, such as a null episode id, a null cover or a bad index, stops the
        // poster runnable. Execution then still falls through to the request below with whatever
        // values were set, possibly empty ones.
        try {
            val seasonsList = Common.seasonsList
            if (seasonsList != null && seasonsList.size>0) {

                //*********************** get Current Playing series id

                val posOfSeries = getIndexOfSeries(liveListDetailAvailableSeries, Common.parseIntZero(VideoInfo.myObj.episodeId!!))

                seriesId = liveListDetailAvailableSeries?.get(posOfSeries)?.seriesId?:""
                seriesName = liveListDetailAvailableSeries?.get(posOfSeries)?.series_name?:""



                for (k in 0  until seasonsList.size) {
                    if (seasonsList[k]?.seasonNumber == liveListDetailAvailableSeries!![posOfSeries]?.seasonNumber) {

                        // A null cover or big cover throws here, and the outer catch handles it.
                        seasonPosterImage = seasonsList[k]?.cover!!
                        seasonPosterImageBig = seasonsList[k]?.coverBig!!
                        break
                    }

                }

            }
        } catch (e: Exception) {
            stopSeasonPosterRunnable()

        }



        // Cancelling the dispatchers stops every call queued or running on these two clients, not
        // just the three calls held in fields, so any other request sharing them is dropped too.
        try {
            callSeries?.cancel()
            callTVShowsInfo?.cancel()
            callSeriesImages?.cancel()
            okHttpClient?.dispatcher?.cancelAll()
            okHttpClientTMDB?.dispatcher?.cancelAll()
        } catch (e: Exception) {
        }

        // The property is lateinit, so reading it before assignment throws, and this check sits
        // outside every try block. A non-empty path skips the network and is shown with the flag
        // set to true.
        if (tmdbMovieNameFilePath.isEmpty()) {

            // Missing prefs or credentials become empty strings rather than null.
            var username = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
            var password = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""

            try {


                callSeries = retrofitObject()?.create(RetrofitPost::class.java)?.seasonsEpisode(
                    AppConst.CONTENT_TYPE,
                    username,
                    password,
                    AppConst.ACTION_GET_SERIES_INFO,
                    seriesId
                )
                // The poster and name values used in these callbacks are the ones this call
                // computed before enqueueing.
                callSeries?.enqueue(object : Callback<q7.f> {
                    override fun onResponse(
                        call: Call<q7.f>,
                        response: Response<q7.f>
                    ) {
                        // Both keys are decrypted on every response, before the success check.
                        var episodeTMDBId = ""
                        val valueKey = StringDecryptor.decrypt("ScKit-94545c74276048ffcb3f428a23143a67", "ScKit-595f6616b2ff44cf")
                        val objectKey = StringDecryptor.decrypt("ScKit-996da1b49cd165d77f236d0a9ff2e7f3", "ScKit-595f6616b2ff44cf")
                        if (response.isSuccessful && response.body() != null) {
                            try {


                                var jObject = JSONObject()
                                var jSeason = JSONObject()
                                val body = response.body()
                                if (body != null) {
                                    try {
                                        // If the body is not valid JSON, jObject stays empty, so
                                        // the id lookup below yields "" and the name search path
                                        // is taken.
                                        jObject = JSONObject(body.toString())
                                    } catch (e: Exception) {

                                    }

                                    try {
                                        if (jObject.has(objectKey) && jObject.get(objectKey) is JSONObject) {

                                            jSeason = jObject.getJSONObject(objectKey)
                                        }

                                        // A missing season object or key gives "", not an
                                        // exception.
                                        episodeTMDBId = if (jSeason.has(valueKey)) (jSeason.getString(valueKey)) else ""
                                    } catch (e: Exception) {
                                        episodeTMDBId = ""
                                    }

                                    // With no TMDB id, the lookup falls back to a search by series
                                    // name. The return keeps the image request from also running.
                                    if (episodeTMDBId.isEmpty()) {
                                        requestTVShowsInfo(
                                            seriesName,
                                            seasonPosterImageBig,
                                            seasonPosterImage
                                        )
                                        return
                                    }

                                    requestSeriesImages(
                                        episodeTMDBId,
                                        seasonPosterImageBig,
                                        seasonPosterImage
                                    )
                                }



                            } catch (e: Exception) {
                                // The big cover is preferred over the small one. When both are "",
                                // nothing is shown.
                                if (seasonPosterImageBig != "") {
                                    showMovieSeriesImage(seasonPosterImageBig,false)

                                } else if (seasonPosterImage != "") {
                                    showMovieSeriesImage(seasonPosterImage,false)
                                }
                            }
                        } else {
                            // An unsuccessful or empty response uses the same cover fallback as a
                            // failure.
                            if (seasonPosterImageBig != "") {
                                showMovieSeriesImage(seasonPosterImageBig,false)

                            } else if (seasonPosterImage != "") {
                                showMovieSeriesImage(seasonPosterImage,false)
                            }
                        }
                    }

                    override fun onFailure(call: Call<q7.f>, t: Throwable) {
                        if (seasonPosterImageBig != "") {
                            showMovieSeriesImage(seasonPosterImageBig,false)

                        } else if (seasonPosterImage != "") {
                            showMovieSeriesImage(seasonPosterImage,false)
                        }
                    }
                })
            } catch (e: Exception) {
                if (seasonPosterImageBig != "") {
                    showMovieSeriesImage(seasonPosterImageBig,false)

                } else if (seasonPosterImage != "") {
                    showMovieSeriesImage(seasonPosterImage,false)
                }

            }
        } else {

            showMovieSeriesImage(tmdbMovieNameFilePath,true)
        }


    }

    /**
     * Returns 0 when no stream id matches, the same value as a match on the first entry. A null
     * list or a null streamId throws.
     */
    private fun getIndexOfMovies(allMovies: ArrayList<LiveStreamsDBModel>?, streamID: Int): Int {

        for (i in allMovies!!.indices) {
            if (Common.parseIntZero(allMovies[i].streamId!!) == streamID) {
                return i
            }
        }

        return 0
    }


    
    /**
     * Returns at most one entry, a field-by-field copy of the first recent movie whose streamID
     * matches. The list is empty when nothing matches.
     */
    private fun getStreamStatus(streamID: String): ArrayList<ContinueWatchingMoviesSeriesClass> {
        val tmp = ArrayList<ContinueWatchingMoviesSeriesClass>()
        try {
            if (AppConst.movieRecentList.isNotEmpty()) {

                for (i in 0 until AppConst.movieRecentList.size) {
                    if (AppConst.movieRecentList[i].streamID.equals(streamID)) {

                        val model = ContinueWatchingMoviesSeriesClass()

                        // Each field is copied in its own try, so a failure on one field still
                        // keeps the rest.
                        try {
                            model.id = AppConst.movieRecentList[i].id
                        } catch (e: Exception) {
                        }

                        try {
                            model.num = AppConst.movieRecentList[i].num
                        } catch (e: Exception) {
                        }

                        try {
                            model.name = AppConst.movieRecentList[i].name
                        } catch (e: Exception) {
                        }

                        try {
                            model.url = AppConst.movieRecentList[i].url
                        } catch (e: Exception) {
                        }

                        try {
                            model.isAdult = AppConst.movieRecentList[i].isAdult
                        } catch (e: Exception) {
                        }

                        try {
                            model.tmdbID = AppConst.movieRecentList[i].tmdbID
                        } catch (e: Exception) {
                        }

                        try {
                            model.genre = AppConst.movieRecentList[i].genre
                        } catch (e: Exception) {
                        }

                        try {
                            model.streamType = AppConst.movieRecentList[i].streamType
                        } catch (e: Exception) {
                        }

                        try {
                            model.streamID = AppConst.movieRecentList[i].streamID
                        } catch (e: Exception) {
                        }

                        try {
                            model.streamIcon = AppConst.movieRecentList[i].streamIcon
                        } catch (e: Exception) {
                        }

                        try {
                            model.added = AppConst.movieRecentList[i].added
                        } catch (e: Exception) {
                        }

                        try {
                            model.categoryID = AppConst.movieRecentList[i].categoryID
                        } catch (e: Exception) {
                        }

                        try {
                            model.containerExtension =
                                AppConst.movieRecentList[i].containerExtension
                        } catch (e: Exception) {
                        }

                        try {
                            model.userID = AppConst.movieRecentList[i].userID
                        } catch (e: Exception) {
                        }

                        try {
                            model.movieElapsedTime = AppConst.movieRecentList[i].movieElapsedTime
                        } catch (e: Exception) {
                        }

                        try {
                            model.movieDuration = AppConst.movieRecentList[i].movieDuration
                        } catch (e: Exception) {
                        }

                        try {
                            model.rating = AppConst.movieRecentList[i].rating
                        } catch (e: Exception) {
                        }
                        tmp.add(model)


                        // Only the first match is copied.
                        break
                    }
                }

            }

        } catch (e: Exception) {
        }
        return tmp
    }

    private fun handleBackPress() {
        // From API 33, the platform back-invoked dispatcher is used. Older versions register an
        // always-enabled callback bound to this activity's lifecycle. Both paths call
        // backPressed().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { backPressed() }
        } else {
            onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() { backPressed() }
            })
        }

    }

}
