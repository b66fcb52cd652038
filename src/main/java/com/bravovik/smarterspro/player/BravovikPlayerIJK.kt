package com.bravovik.smarterspro.player

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.c_2
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.VodInfoCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.TrafficSpeedMeasure
import java.io.File
import java.text.SimpleDateFormat
import mc.u1_2
import nd.b_2
import nd.g0_2
import protection.strings.runtime.internal.codec.support.StringDecoder
import q7.f_2
import xc.z_2

/**
 * Plays a movie or series episode in an IJK-backed video view. Handles picture-in-picture actions,
 * immersive landscape mode and timed hiding of the controls.
 */
class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var currentSeasonNumOfPlayingEpisode = 0
    private var currentProgramStreamID = 0
    private var allowedFormat: String? = null
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var context: Context? = null
    private var dialog: c_2? = null
    private var trafficSpeedMeasure: TrafficSpeedMeasure? = null
    private var ispipEnabled = false
    /**
     * Each request code equals the control type of the same action (play 1, pause 2, rewind 4,
     * forward 5). The picture-in-picture updates in this class pass them in those pairs.
     */
    private val REQUEST_PLAY = 1
    private val REQUEST_PAUSE = 2
    private val REQUEST_REWIND = 4
    private val REQUEST_FORWARD = 5
    private val CONTROL_TYPE_PLAY = 1
    private val CONTROL_TYPE_PAUSE = 2
    private val CONTROL_TYPE_REWIND = 4
    private val CONTROL_TYPE_FORWARD = 5
    private var num: String = ""
    private var mFilePath: String? = null
    private var mFilePath1 = ""
    private var episode_id: String = ""
    private var typeofStream: String = ""
    private var isCurrentStreamMovieOrSeries: String = StringDecoder.decode(
        "ScKit-a3adb8e1779acba32112cfe68f317328",
        "ScKit-4a8fa32f551d1aca"
    )
    private var isStreamWatchedCompletely = false
    private var rq = true
    private var replayVideo = true
    private var temp = false
    private var positionToSelect = 0
    /**
     * Starts at -1 and holds that value until a stream id is assigned.
     */
    private var openedStreamId = -1
    private var loginPreferencesSharedPref_billing_p: SharedPreferences? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var loginPreferencesSharedPref_pic_in_pic: SharedPreferences? = null
    private var openedStreamDuration: Int = 0
    private var openedStreamDurationInMillisec: Double = 0.0
    private var video_num: Int = 0
    private var SingleRecentWatch: ArrayList<ContinueWatchingMoviesSeriesClass>? = null

    private val currentSeasonEpisodeList = ArrayList<GetEpisdoeDetailsCallback>()
    private var currentAPPType: String? = null

    private var liveListDetailAvailableChannels: ArrayList<LiveStreamsDBModel>? = null
    private var liveListDetailAvailableChannels_Temp: ArrayList<LiveStreamsDBModel>? = null
    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback>? = null
    private var liveListRecording: ArrayList<File>? = null

    // Network calls and clients
    private var callMovieImage: b_2<TMDBMovieImageCallback>? = null
    private var callMovies: b_2<VodInfoCallback>? = null
    private var callSeries: b_2<f_2>? = null
    private var callSeriesImages: b_2<TMDBMovieImageCallback>? = null
    private var callTVShowsInfo: b_2<SearchTMDBTVShowsCallback>? = null
    private var okHttpClient: z_2? = null
    private var okHttpClientTMDB: z_2? = null
    private var retrofit: g0_2? = null
    private var retrofitTMDB: g0_2? = null

    private var ref: DatabaseReference? = null
    private var rootNode: String = ""

    private var handlerSeekbar: Handler? = null
    private var showSeasonPosterHandler: Handler? = null
    private var showSeasonPosterRunnable: Runnable? = null

    private var videoTitle: String = ""
    private var m3uVideoURL: String? = null
    private var isSeekbarValueChanged = false

    private var pipEnabledFromSettings = false
    private var container_extension: String = ""

    private var fetchEPGFromDBJOB: u1_2? = null
    private var epgChannelID: String? = null
    private var programTimeFormat: SimpleDateFormat? = null

    private var onCreate: Boolean = true

    // File path and file format type
    private var devicemFilePath: String = ""
    private var dfo_path: String = ""
    private var dfo_FilePath: String = ""
    private var fileFormatType: String = ""
    var tmdbMovieNameFilePath: String = ""
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
    private var layoutManager: RecyclerView.o_2? = null

    //picture in picture
    private var picture_in_pic: Boolean = AppConst.defaultPicInPic
    private var showNetworkConnectionSpeedInPlayerScreen: Boolean = AppConst.defaultNetworkSpeed
    private var mReceiver: BroadcastReceiver? = null

    private var externalPlayerSelected = false

    private var type: String = ""


    /**
     * The broadcast action and extra key are decoded once for each activity instance, when its
     * fields are set up.
     */
    private val ACTION_MEDIA_CONTROL = StringDecoder.decode(
        "ScKit-f1da21314875872655857cc7c2e52dbe",
        "ScKit-4a8fa32f551d1aca"
    )
    private val EXTRA_CONTROL_TYPE = StringDecoder.decode(
        "ScKit-0979cf89103b12e53cdff2c543e534a8",
        "ScKit-4a8fa32f551d1aca"
    )

    // Animations
    private var fade_out: Animation? = null
    private var fade_in: Animation? = null
    private var trans_bottom_in: Animation? = null
    private var trans_top_in: Animation? = null
    private var trans_top_out: Animation? = null
    private var settingsBoxFadeIn: Animation? = null
    private var settingsBoxFadeOut: Animation? = null
    private var episodesBoxSlideUp: Animation? = null
    private var episodesBoxSlideDown: Animation? = null
    private var trans_zoom_out: Animation? = null
    private var trans_zoom_in: Animation? = null

    // Keeps the picture-in-picture actions in step with playback
    private val mMovieListener: BravovikPlayerIJKCore.MovieListener =
        object : BravovikPlayerIJKCore.MovieListener {
            override fun onMovieMinimized() {
                // A failure while minimizing is swallowed, so playback keeps running instead of
                // the activity crashing.
                try {
                    minimize()
                } catch (e: Exception) {
                    // ignored
                }
            }

            override fun onMovieStarted() {
                updatePictureInPictureActions(
                    R.drawable.player_pause,
                    StringDecoder.decode(
                        "ScKit-b7c3e71a7989260dc218e1464477c5d3",
                        "ScKit-04b716c93289820b"
                    ),
                    CONTROL_TYPE_PAUSE,
                    REQUEST_PAUSE
                )
            }

            override fun onMovieStopped() {
                updatePictureInPictureActions(
                    R.drawable.hp_play,
                    StringDecoder.decode(
                        "ScKit-c07f14c5396b7035486ffca2d6d9f5b9",
                        "ScKit-04b716c93289820b"
                    ),
                    CONTROL_TYPE_PLAY,
                    REQUEST_PLAY
                )
            }
        }


    companion object {
        /**
         * Shared by every player instance because it lives in the companion. It stays set across
         * activity recreation until code clears it.
         */
        var lockEnabled = false
    }


    private fun adjustFullScreen(config: Configuration) {
        val decorView: View = window.decorView
        // Landscape goes fully immersive. Sticky mode brings the bars back only briefly on a
        // swipe, then hides them again.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val uiOptions: Int = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
            decorView.setSystemUiVisibility(uiOptions)

            // With bounds adjustment off, the video can fill the whole landscape screen instead of
            // keeping the view sized to its content.
            binding?.mVideoView?.setAdjustViewBounds(false)
        } else {
            // Assigning only the stable-layout flag drops every hide flag set above, so the status
            // and navigation bars return in portrait.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            binding?.mVideoView?.setAdjustViewBounds(true)
        }
    }

    /**
     * Shows the header and footer again after the given delay in milliseconds (5000 hides them
     * after 5 s). While the screen lock is on, the controls are left as they are.
     */
    private fun autoHideAfterFewSeconds(duration: Int) {
        if (lockEnabled)
            return
        // Each call builds a new runnable and stores it on the video view. Any later cancel
        // through that view then targets the most recent one.
        binding?.mVideoView?.hideShowHeaderFooterRunnable = Runnable { hideHeaderFooter() }
        // When binding or the view is null, the safe calls skip the whole call, so the runnable
        // argument is never read. When it is read, it has just been set, so the non-null assertion
        // holds.
        binding?.mVideoView?.hideShowHeaderFooterHandler?.postDelayed(
            binding?.mVideoView?.hideShowHeaderFooterRunnable!!, duration.toLong()
        )
    }

}
