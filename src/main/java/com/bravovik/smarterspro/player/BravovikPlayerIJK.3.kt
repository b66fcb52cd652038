package com.bravovik.smarterspro.player

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.VodInfoCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost
import java.util.concurrent.TimeUnit
import nd.b_2
import nd.d_2
import nd.f0_2
import xc.z_2

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var context: Context? = null
    private var ref: DatabaseReference? = null

    private var openedStreamId = -1
    private var currentSeasonNumOfPlayingEpisode = 0

    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var okHttpClient: z_2? = null
    private var okHttpClientTMDB: z_2? = null
    private var callMovies: b_2<VodInfoCallback>? = null
    private var callMovieImage: b_2<TMDBMovieImageCallback>? = null

    lateinit var tmdbMovieNameFilePath: String
    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback>? = null
    private val currentSeasonEpisodeList = ArrayList<GetEpisdoeDetailsCallback>()


    /**
     * Rebuilds currentSeasonEpisodeList from the playing season's episodes and stamps each with
     * watch progress. If the episode list is null or empty, the old list is kept, because clearing
     * happens only inside the size check.
     */
    private fun currentPlayingSeasonEpisodes() {

        liveListDetailAvailableSeries?.let { ld ->
            if (ld.size > 0) {

                currentSeasonEpisodeList.clear()

                val currentSeasonNumberOfPlayingEpisode = currentSeasonNumOfPlayingEpisode // for update the current season episode's status

                // The positions are in milliseconds. A missing duration counts as 0.
                val currentPositionLong = binding?.mVideoView?.currentPosition!!.toLong()
                val totalDurationLong = binding?.mVideoView?.duration?.toLong() ?: 0L
                // toSeconds truncates, so 125900 ms becomes 125 s.
                val totalDurationInSecond = TimeUnit.MILLISECONDS.toSeconds(totalDurationLong)
                val currentPositionInSecond = TimeUnit.MILLISECONDS.toSeconds(currentPositionLong)
                val seriesRecentList = ArrayList<ContinueWatchingMoviesSeriesClass>()

                // The seek time is stored in milliseconds as a string, not in the seconds used
                // below.
                loginPreferencesSharedPref?.let { lp ->
                    lp.edit()?.putString(AppConst.LOGIN_PREF_CURRENT_SEEK_TIME, "$currentPositionLong")?.apply()
                }

                try {
                    // Copies the shared recent-series entries into local objects and skips null
                    // ones. If an exception occurs, copying stops and the entries already added
                    // are kept.
                    for (item in AppConst.seriesRecentList) {
                        item?.let { ad ->
                            val continueWatchingMoviesSeriesClass = ContinueWatchingMoviesSeriesClass().apply {
                                seriesID = ad.seriesID
                                episodeNumber = ad.episodeID
                                id = ad.episodeID
                                movieElapsedTime = ad.episodeElapsedTime
                                seriesElapsedTime = "${ad.episodeElapsedTime}"
                                movieDuration = ad.episodeTotalDuration
                                seriesDurationSec = "${ad.episodeTotalDuration}"
                                seriesCover = ad.episodeThumbnail
                                mainSeriesImage = ad.episodeThumbnail
                                streamIcon = ad.episodeThumbnail
                                recentlyWatchedStatus = ad.isLastWatched
                                seasonNumber = Common.parseIntZero(ad.seasonNum)
                                streamType = StringDecryptor.decrypt(
                                    "ScKit-5ea0f77923a1abba84e9449002735b5e",
                                    "ScKit-75310d9f807beee6"
                                )
                            }

                            seriesRecentList.add(continueWatchingMoviesSeriesClass)
                        }

                    }
                } catch (e: Exception) {

                }
                for (index in ld.indices) {
                    // Only episodes of the playing season are kept in the result.
                    if (ld[index]?.seasonNumber!! == currentSeasonNumberOfPlayingEpisode) {
                        // This is the same object held in liveListDetailAvailableSeries, so the
                        // updates below change that list too.
                        val willUpdatedSeasonItem = ld[index]!!
                        if (seriesRecentList.isNotEmpty()) {
                            for (item2 in seriesRecentList.indices) {
                                // Ids are compared as strings because the recent entry's id is
                                // turned into text.
                                if (ld[index]?.id == "${seriesRecentList[item2].id}") {
                                    // For the episode now playing, the live player position
                                    // replaces the stored elapsed time.
                                    if (VideoInfo.myObj.streamid == Common.parseIntZero(seriesRecentList[item2].id ?: "")) {
                                        willUpdatedSeasonItem.apply {
                                            elapsed_time = "$currentPositionInSecond"
                                            duration_sec = "$totalDurationInSecond"
                                        }
                                    } else {
                                        willUpdatedSeasonItem.apply {
                                            elapsed_time = seriesRecentList[item2].seriesElapsedTime
                                        }
                                    }
                                    var elapsedTime = 0L
                                    var durationTime = 0L
                                    try {
                                        // If the elapsed time is missing, both values stay 0. If
                                        // only the duration is missing, the duration stays 0.
                                        elapsedTime = seriesRecentList[item2].movieElapsedTime!!
                                        durationTime = seriesRecentList[item2].movieDuration!!
                                    } catch (ignored: Exception) {
                                    }
                                    var percentage = 0
                                    try {
                                        // Float division, so 300 s of 1200 s rounds to 25.
                                        percentage = Math.round(elapsedTime.toFloat() / durationTime * 100)
                                    } catch (ignored: Exception) {
                                    }
                                    willUpdatedSeasonItem.apply {
                                        episode_watched_percentage = percentage
                                    }
                                    // Only the first matching recent entry is used for an episode.
                                    break
                                } else {
                                    // A recent entry that doesn't match still lets the playing
                                    // episode get live values. This covers a playing episode that
                                    // is not yet in the recent list.
                                    if ("${ld[index]?.id}" == "${VideoInfo.myObj.streamid}") {
                                        willUpdatedSeasonItem.apply {
                                            elapsed_time = "$currentPositionInSecond"
                                            duration_sec = "$totalDurationInSecond"
                                        }
                                    }
                                }
                            }
                        } else {
                            if ("${ld[index]?.id}" == "${VideoInfo.myObj.streamid}") {
                                willUpdatedSeasonItem.apply {
                                    elapsed_time = "$currentPositionInSecond"
                                    duration_sec = "$totalDurationInSecond"
                                }
                            }
                        }
                        // Every episode of the season is added, whether or not it was updated.
                        currentSeasonEpisodeList.add(willUpdatedSeasonItem)
                    }
                }
            }
        }
    }

    /**
     * Removes the recent-movie node at root, then PARENT_PATH_RECENT, then CHILD_PATH_MOVIES, then
     * Stream_ID. Every failure is swallowed, including a null ref.
     */
    private fun deleteRecentlyWatchedMovieStatusInFirebase(Stream_ID: String) {
        var root_path_prefix = ""
        try {
            root_path_prefix =
                Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
        } catch (ignored: Exception) {
        }

        try {
            ref?.child(root_path_prefix)?.child(AppConst.PARENT_PATH_RECENT)
                ?.child(AppConst.CHILD_PATH_MOVIES)?.child(Stream_ID)?.removeValue()!!
        } catch (ignored: Exception) {
        }
    }

    private fun fetchMoviePoster() {

        // cancel pending movie info and image calls
        try {
            // Cancelling first stops a late answer for an earlier stream from replacing the poster
            // of the current one.
            callMovieImage?.cancel()
            callMovies?.cancel()
            okHttpClient?.q()?.a()
            okHttpClientTMDB?.q()?.a()
        } catch (ignored: Exception) {
        }

        // If there is no handler or no row, an empty model is used, and coverBig then falls back
        // to an empty string.
        val liveStreamsDBModel = Common.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
            openedStreamId.toString(),
            StringDecryptor.decrypt("ScKit-a70e4f9319827013bf33ea7511d3c16d", "ScKit-4654af739709912d")
        ) ?: LiveStreamsDBModel()

        val coverBig = liveStreamsDBModel.streamIcon ?: ""
        // tmdbMovieNameFilePath is lateinit and must be assigned before this runs. A non-empty
        // path skips both requests.
        if (tmdbMovieNameFilePath.isEmpty()) {
            val username: String =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
            val password: String =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""
            val apiService = retrofitObject()?.b(RetrofitPost::class.java)!!
            callMovies = apiService.vodInfo(
                AppConst.CONTENT_TYPE,
                username, password, AppConst.ACTION_GET_VOD_INFO, openedStreamId
            )
            callMovies?.let { cm ->
                cm.m(object : d_2<VodInfoCallback> {
                    override fun onResponse(
                        call: b_2<VodInfoCallback>,
                        response: f0_2<VodInfoCallback>
                    ) {
                        // Any outcome that does not start the image request falls through to the
                        // stored cover. This includes an error response, an empty body, a missing
                        // tmdb_id or an exception.
                        if (response.d() && response.a() != null) {
                            try {
                                val cv = response.a()
                                if (cv?.info != null) {
                                    val movieID = cv.info?.tmdb_id
                                    if (!movieID.isNullOrEmpty()) {
                                        val tmdb_id = "${cv.info?.tmdb_id}"
                                        val apiServiceTmdb =
                                            retrofitObjectTMDB()?.b(RetrofitPost::class.java)!!
                                        callMovieImage =
                                            apiServiceTmdb.getMovieImages(
                                                tmdb_id,
                                                AppConst.TMDB_API_KEY,
                                                StringDecryptor.decrypt(
                                                    "ScKit-3100c5b544669b7edd0c3f493e723ada",
                                                    "ScKit-e91a8933fffbebc1"
                                                )
                                            )
                                        // The image callback receives coverBig so it still has the
                                        // stored cover to show.
                                        callMovieImage?.m(
                                            BravovikPlayerIJKMovieImageCallback(
                                                coverBig
                                            )
                                        )
                                        // Returning here stops the stored cover from being shown
                                        // over the image request's result.
                                        return
                                    }
                                }
                                showMovieSeriesImage(coverBig, false)
                                return
                            } catch (e: Exception) {
                            }
                        }
                        showMovieSeriesImage(coverBig, false)
                    }

                    override fun onFailure(call: b_2<VodInfoCallback>, t: Throwable) {
                        showMovieSeriesImage(coverBig, false)
                    }
                })
            }
        } else {
            showMovieSeriesImage(tmdbMovieNameFilePath, true)
        }
    }

}
