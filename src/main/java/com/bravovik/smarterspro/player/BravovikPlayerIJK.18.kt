package com.bravovik.smarterspro.player

import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.utils.AppConst
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var binding: BravovikPlayerIjkVodSeriesBinding? = null

    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var isStreamWatchedCompletely = false

    var mFilePath: String? = null
    var isCurrentStreamMovieOrSeries = StringDecryptor.decrypt("ScKit-a3adb8e1779acba32112cfe68f317328", "ScKit-4a8fa32f551d1aca")

    var externalPlayerSelected = false
    private var videoTitle = ""

    var currentProgramStreamID = 0
    var ref: DatabaseReference? = null

    private var currentAPPType: String? = null
    var fade_in: Animation? = null
    var fade_out: Animation? = null
    private var episodesBoxSlideDown: Animation? = null
    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback>? = null

    var allowedFormat: String? = null

    var isSeekbarValueChanged = false

    private var retrofitTMDB: Retrofit? = null
    private var okHttpClientTMDB: OkHttpClient? = null

    var showSeasonPosterHandler: Handler? = null
    var showSeasonPosterRunnable: Runnable? = null

    var num = ""
    var typeofStream = ""
    var container_extension = ""
    var type = ""
    var dfo_path = ""
    var rootNode = ""


    companion object {

        /**
         * Held in the companion, so the lock state is shared by every instance.
         */
        var lockEnabled = false

    }


    /**
     * Records the outgoing episode's position before the new episode starts, then resets the
     * seekbar to 0 for it.
     */
    fun playSeriesFromEpisodesAdapter(i: Int, videoTitle: String) {
        if (binding?.mVideoView != null) {


            if (binding?.rlEpisodesBox != null) {
                binding?.rlEpisodesBox?.startAnimation(episodesBoxSlideDown)
                binding?.rlEpisodesBox?.visibility = View.GONE
            }


            var episdodeID = VideoInfo.myObj.episodeId!!
            // Throws if the episode id or the player position is null.
            updateRecentlyWatchedSeriesStatusInFirebase(episdodeID, binding?.mVideoView?.getCurrentPosition()?.toLong()!!, false, false)

            this.videoTitle = videoTitle
            binding?.tvEpisodeName?.text = videoTitle

            binding?.hpSeekbar?.progress = 0


            playFirstTimeSeries(liveListDetailAvailableSeries, i)
        }
    }



    /**
     * Exceptions are swallowed, so a failure part-way leaves the remaining release steps undone.
     */
    fun release(isStreamWatchedCompletely: Boolean, isTimerRelease: Boolean, isInternetConnectivity: Boolean) {
        this.isStreamWatchedCompletely = isStreamWatchedCompletely
        try {
            if (binding?.mVideoView != null) {
                var currentPos = binding?.mVideoView?.getCurrentPosition()!!.toLong()
                var currentPositionFinal = currentPos
                // The seek time is stored even when it is -1 or 0; only the seekbar and progress
                // update below are skipped for those values.
                loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENT_SEEK_TIME, currentPositionFinal.toString())?.apply()
                if (currentPositionFinal != -1L && currentPositionFinal != 0L) {
                    binding?.mVideoView?.setCurrentPositionSeekbar((binding?.mVideoView?.getCurrentPosition()))
                    binding?.mVideoView?.setProgress(true)
                    binding?.mVideoView?.released(true)
                }

                // A timer release saves the position through a path chosen by stream type; any
                // other release only records the seek time.
                if (isTimerRelease && type == StringDecryptor.decrypt("ScKit-e13827d662d94739d6a6ea8a2cfeec7c", "ScKit-3ea8630de738991f")) {
                    saveMovieTimeOnRelease(1, isStreamWatchedCompletely)
                } else if (isTimerRelease && type == StringDecryptor.decrypt("ScKit-74ce176800f89aa7f76e2d1731c4e209", "ScKit-3ea8630de738991f")
                ){
                    // M3U playlists don't track series progress
                    if (binding?.mVideoView != null){
                        if (VideoInfo.myObj.aPPType != null) {
                            if (currentAPPType == AppConst.TYPE_M3U) {
                                return
                            }
                        }

                    }
                    // For series, progress is sent and the activity finished only with a known
                    // episode and a real position; otherwise the player is left open.
                    if (VideoInfo.myObj.episodeId != null) {
                        if (currentPositionFinal != -1L && currentPositionFinal != 0L) {
                            var episodeID = VideoInfo.myObj.episodeId!!
                            updateRecentlyWatchedSeriesStatusInFirebase(episodeID, currentPositionFinal, true, isInternetConnectivity)
                            releasePlayerAndFinishActivity()
                        }

                    }


                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Builds the client and Retrofit instance once and reuses them; returns null if building
     * fails.
     */
    fun retrofitObjectTMDB(): Retrofit? {
        try {
            val baseURL: String = AppConst.TMDB_BASE_URL
            if (okHttpClientTMDB == null) {
                okHttpClientTMDB = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build()
            }
            if (retrofitTMDB == null) {
                retrofitTMDB = Retrofit.Builder()
                    .baseUrl(baseURL)
                    .client(okHttpClientTMDB!!)
                    .addConverterFactory(od.a.f())
                    .build()
            }
            return retrofitTMDB
        } catch (e: Exception) {
            return null
        }
    }


    /**
     * A null id or season is stored as the text "null".
     */
    fun saveSeriesEpisodeIDAndSeasonInSharedPrefs() {
        loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO, VideoInfo.myObj.episodeId.toString())?.apply()
        loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_SEASON, VideoInfo.myObj.seasonNum.toString())?.apply()
    }


    /**
     * Fades in only when both the settings box and the header/footer are hidden, so repeated calls
     * don't restart the animation.
     */
    fun showHeaderFooter() {
        if (lockEnabled) {
            return
        }
        if (checkIfAutoPlayIsVisible()) {
            return
        }
        if (binding?.rlSettingsBox?.visibility == View.GONE
            && binding?.llPlayerHeaderFooter?.visibility == View.GONE
        ) {
            binding?.llPlayerHeaderFooter?.startAnimation(fade_in)
            binding?.llPlayerHeaderFooter?.visibility = View.VISIBLE

        }
    }

}
