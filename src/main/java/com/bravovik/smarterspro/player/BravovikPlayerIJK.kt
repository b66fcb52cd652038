/*
 * Plays a movie, series episode, live stream, M3U link, recording or device file full screen,
 * chosen by the intent's type extra. playingFromOnCreate builds the stream URL from saved server
 * and login preferences plus intent extras and hands it to mVideoView, resuming from a saved
 * position when AppConst's recent lists hold one. During playback, progress goes to preferences
 * and Firebase, a pause brings up a poster or TMDB logo, and picture-in-picture is driven by
 * broadcast actions. State is shared through the companion lockEnabled flag, VideoInfo.myObj and
 * Common's lists; onCreate loads animations and handlers before setActivity and playback.
 */
package com.bravovik.smarterspro.player

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.APPInPurchaseActivity
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.adapter.SeriesEpisodesPlayerAdapter
import com.bravovik.smarterspro.binder.TableLayoutBinder
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.VodInfoCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.pojo.XMLTVProgrammePojo
import com.bravovik.smarterspro.preference.IjkListPreference
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.SurfaceRenderView
import com.bravovik.smarterspro.utils.TrafficSpeedMeasure
import com.bravovik.smarterspro.webrequest.RetrofitPost
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonElement
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor
import strings.protection.runtime.text.decoding.core.StringDecoder
import theme.ThemeColors
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Plays a movie or series episode in an IJK-backed video view. Handles picture-in-picture actions,
 * immersive landscape mode and timed hiding of the controls.
 *
 * Player screen for the IJK-based video view. It builds a stream address from the saved login
 * preferences and the intent extras, then hands it to mVideoView according to the stream type.
 *
 * Player screen for VOD and series playback. It also handles picture-in-picture with its own play,
 * pause, rewind and forward controls, and can show network speed.
 */
class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    /**
     * Season number of the episode on screen. playFirstTimeSeries and the next-episode click set
     * it, and currentPlayingSeasonEpisodes reads it to decide which episodes of
     * liveListDetailAvailableSeries go into the episodes box. It starts at 0, so before any series
     * episode has started, the box is built from episodes whose season number is 0.
     */
    private var currentSeasonNumOfPlayingEpisode = 0
    /**
     * Id of the stream on screen. playFirstTimeMovies and playFirstTimeSeries set it from the list
     * entry they pick, and the next-episode click sets it for series. showCurrentSeasonEpisodes
     * compares episode ids with it, as strings, to find the row to select. playFirstTimeSeries
     * also copies it into VideoInfo.myObj as both episode id and stream id.
     */
    var currentProgramStreamID = 0
    /**
     * Starts as the result of Common.getStreamFormat in playingFromOnCreate. For the vod and live
     * types it is then replaced by a chosen suffix, which goes straight after the stream id when
     * the URL is built, with no separator added by this class.
     */
    var allowedFormat: String? = null
    /**
     * View binding inflated in onCreate. Nearly every access goes through ?. so that work reaching
     * this class before inflation, or after a setup path that skipped it, does nothing instead of
     * throwing. Places that use !! on it or its children rely on onCreate having run the full
     * player setup.
     */
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    /**
     * Set to this activity at the start of onCreate. Several calls force it with !!, including
     * Common.getStreamFormat, Common.setType and the Glide loads in showSeasonPoster, so they must
     * not run before onCreate.
     */
    private var context: Context? = null
    /**
     * Read by showSeasonPoster. While it is null, only the seekbar's focus decides whether the
     * poster may appear; when it is set, it must also not be showing.
     */
    private var dialog: Dialog? = null
    /**
     * Created by networkSpeedInitialized only when the speed preference is on and type differs
     * from the key compared there. onResume registers this activity as its listener, onPause
     * removes the listener, and onDestroy stops the measuring. Every lifecycle call checks for
     * null first, so with the option off none of them has any effect.
     */
    private var trafficSpeedMeasure: TrafficSpeedMeasure? = null
    /**
     * Set true after onUserLeaveHint has entered picture-in-picture, and back to false when the
     * window leaves picture-in-picture.
     */
    private var ispipEnabled = false
    /**
     * Request codes for the picture-in-picture PendingIntents. Each action uses its own code so
     * that, with FLAG_UPDATE_CURRENT, building one action does not overwrite the extras of
     * another. The rewind and forward codes are also sent as the control type extra, which is why
     * they must equal CONTROL_TYPE_REWIND and CONTROL_TYPE_FORWARD for the receiver to match them.
     */
    private val REQUEST_PLAY = 1
    private val REQUEST_PAUSE = 2
    private val REQUEST_REWIND = 4
    private val REQUEST_FORWARD = 5
    /**
     * Values carried in the EXTRA_CONTROL_TYPE extra and compared by the receiver created in
     * onPictureInPictureModeChanged. The receiver reads a missing extra as 0, which matches none
     * of these four, so such a broadcast does nothing.
     */
    private val CONTROL_TYPE_PLAY = 1
    private val CONTROL_TYPE_PAUSE = 2
    private val CONTROL_TYPE_REWIND = 4
    private val CONTROL_TYPE_FORWARD = 5
    /**
     * Id string of the episode picked by the next-episode click. It is parsed into both video_num
     * and openedStreamId, so all three refer to the same episode afterwards.
     */
    var num = ""
    /**
     * Prefix that a stream id, an optional dot and an extension are appended to.
     * playingFromOnCreate sets it: the recording type uses the raw prefix as given, every other
     * type passes it through Common.getFormattedUrl first.
     */
    var mFilePath: String? = null
    /**
     * Raw prefix built per type in playingFromOnCreate from base URL, port and credentials, or
     * taken from the file-path extra for recordings, before it becomes mFilePath.
     */
    private var mFilePath1 = ""
    /**
     * Id of the episode being played. It is the key looked up in AppConst.seriesRecentList to
     * decide between a fresh start and a resume, and the id written when progress is saved.
     */
    var episode_id: String = ""
    /**
     * Passed as the stream type argument of setVideoPath when the next-episode click starts a new
     * path.
     */
    var typeofStream: String = ""
    var isCurrentStreamMovieOrSeries: String = StringDecoder.decode(
        "ScKit-a3adb8e1779acba32112cfe68f317328",
        "ScKit-4a8fa32f551d1aca"
    )
    /**
     * Copied from release's first argument. onDestroy skips the progress save and release for the
     * moviesType and seriesType keys when it is true.
     */
    private var isStreamWatchedCompletely = false
    private var rq = true
    /**
     * Result of the next-episode click: true only when the series list has at least two episodes
     * and the new index points inside it. Only then does the click start a new path and update
     * VideoInfo.myObj.
     */
    private var replayVideo = false
    private var temp = false
    /**
     * Index of the playing episode inside currentSeasonEpisodeList. When no id matches, it keeps
     * the value from the previous time the box was opened.
     */
    private var positionToSelect = 0
    /**
     * Starts at -1 and holds that value until a stream id is assigned.
     *
     * Starts at -1, so onResume treats the first stream id it reads from the intent, including the
     * default 0, as a new stream.
     */
    private var openedStreamId = -1
    /**
     * Billing preferences, opened first in onCreate. Common.getBillingP reads them to decide
     * whether the player is set up or the purchase screen is opened instead.
     */
    private var loginPreferencesSharedPref_billing_p: SharedPreferences? = null
    /**
     * Main login preferences, opened only once the billing check passes. They hold the server,
     * protocol, ports and credentials, plus playback speed, seek time, playing position and track
     * choices. Every use goes through ?. so that before the open, reads give defaults and writes
     * are skipped.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var loginPreferencesSharedPref_pic_in_pic: SharedPreferences? = null
    /**
     * Duration hint from the intent extra, passed to setActivity and used as the divisor for the
     * watched percentage. When it is 0 and an episode resumes, the saved total duration of that
     * episode fills it, so it is in the same unit as the saved elapsed time.
     */
    private var openedStreamDuration: Int = 0
    private var openedStreamDurationInMillisec: Double = 0.0
    /**
     * Number from the intent extra. The device-file and dfo branches copy it into
     * VideoInfo.myObj.currentWindowIndex. The next-episode click overwrites it with the parsed
     * episode id and passes it to setVideoPath.
     */
    var video_num: Int = 0
    private var SingleRecentWatch: ArrayList<ContinueWatchingMoviesSeriesClass>? = null

    /**
     * Rebuilt by currentPlayingSeasonEpisodes each time the episodes box opens. It holds only the
     * episodes of the playing season, with their progress fields updated in place, and
     * showCurrentSeasonEpisodes publishes it as Common.currentSeasonEpisodeList for the adapter.
     */
    private val currentSeasonEpisodeList = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * Set to AppConst.TYPE_API in onCreate before playback starts. The TYPE_M3U branches in the
     * play methods and in release compare against it.
     */
    private var currentAPPType: String? = null

    /**
     * Movie list taken from Common.vodList in playingFromOnCreate. The moviesType branch plays
     * from it or reports that nothing was found, and onResume refreshes it from Common.vodList
     * before replaying a newly requested movie.
     */
    private var liveListDetailAvailableChannels: ArrayList<LiveStreamsDBModel>? = null
    /**
     * Set to a new empty list in playingFromOnCreate, and passed to setVideoPath as its list
     * argument by the movie and series play paths.
     */
    private var liveListDetailAvailableChannels_Temp: ArrayList<LiveStreamsDBModel>? = null
    // Playlist
    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback>? = null
    private var liveListRecording: ArrayList<File>? = null
    /**
     * Starts true and gates all of playingFromOnCreate. When it is false, the player view is
     * hidden and the status view shows a text built by Common.ukde instead of any stream.
     */
    private var autoPlayEnabled = true

    // Network calls and clients
    private var callMovieImage: Call<TMDBMovieImageCallback>? = null
    /**
     * Kept so that the next poster fetch can cancel a call still in flight before starting its
     * own, and so the image calls started from its callback can be cancelled the same way.
     */
    private var callMovies: Call<VodInfoCallback>? = null
    private var callSeries: Call<JsonElement>? = null
    private var callSeriesImages: Call<TMDBMovieImageCallback>? = null
    private var callTVShowsInfo: Call<SearchTMDBTVShowsCallback>? = null
    /**
     * Built once by retrofitObject with 60-second connect, read and write timeouts and retry on
     * connection failure. Its dispatcher is cancelled before each poster fetch, which drops every
     * call queued on this client, not only the poster ones.
     */
    private var okHttpClient: OkHttpClient? = null
    /**
     * Built once by retrofitObjectTMDB with the same timeouts but without retry on connection
     * failure. It is cancelled together with okHttpClient before each poster fetch.
     */
    private var okHttpClientTMDB: OkHttpClient? = null
    /**
     * Built once by retrofitObject and cached. Later calls return this instance even if the server
     * URL preference has changed since.
     */
    private var retrofit: Retrofit? = null
    private var retrofitTMDB: Retrofit? = null

    /**
     * Firebase database root, or null if getInstance threw in onCreate. The movie and series saves
     * reach it through !! inside try blocks, so with null they write nothing and raise no error.
     */
    var ref: DatabaseReference? = null
    var rootNode = ""

    private var handlerSeekbar: Handler? = null
    /**
     * Main-thread handler that runs the poster after a delay. stopSeasonPosterRunnable removes
     * every callback on it, so any scheduled poster is cancelled at once.
     */
    var showSeasonPosterHandler: Handler? = null
    /**
     * Initial poster task. showSeasonPosterRunnable(timeout) replaces it with an
     * ItemLongClickListener2 for this activity each time before posting.
     */
    var showSeasonPosterRunnable: Runnable? = Runnable {
        showSeasonPoster()
    }

    /**
     * Title shown in tvEpisodeName. It comes from the intent and is replaced when the next-episode
     * click or the episodes box picks another episode.
     */
    var videoTitle: String = ""
    /**
     * Full stream URL from the intent for M3U playback. It is played as received, without the
     * server prefix built for the other types.
     */
    private var m3uVideoURL: String? = null
    /**
     * Cleared after a click on the seekbar seeks to the new position.
     */
    var isSeekbarValueChanged = false

    /**
     * Set true in onResume only when picture-in-picture is enabled in the app, the device has the
     * feature and the app op check returns MODE_ALLOWED. Once true it stays true for this
     * instance. Together with picture_in_pic it gates minimizing and the picture-in-picture
     * actions.
     */
    private var pipEnabledFromSettings = false
    /**
     * Extension of the next episode's file. The next-episode click appends it after the id and a
     * dot to build the URL.
     */
    var container_extension: String = ""

    /**
     * Coroutine of the latest EPG load. fetchEPGFromDB cancels it before launching a new one.
     */
    private var fetchEPGFromDBJOB: Job? = null
    /**
     * Read from the intent in onCreate, and handed to mVideoView as currentEpgChannelID when the
     * live branch starts.
     */
    private var epgChannelID: String? = null
    /**
     * Formatter built from Common.getTimeFormat with Locale.US in onCreate. showEPGAsync builds a
     * new one on every call before formatting times.
     */
    private var programTimeFormat: SimpleDateFormat? = null

    private var onCreate: Boolean = true

    // File path and file format type
    private var devicemFilePath: String = ""
    /**
     * When not empty, playingFromOnCreate takes the dfo branch: it sets its type through
     * Common.setType and plays this path directly, skipping all server URL building and the
     * per-type branches.
     */
    var dfo_path = ""
    private var dfo_FilePath: String = ""
    /**
     * Format type from the intent extra, falling back to a default from StringDecoder when the
     * extra's value is null. The device-file branches pass it to setFileFormatType before setting
     * the path.
     */
    private var fileFormatType: String = ""
    /**
     * TMDB logo path once one has been found. While it is not empty, both poster fetches skip the
     * network and show it directly, so a found logo is reused on every later pause of this
     * instance.
     */
    var tmdbMovieNameFilePath: String = ""
    /**
     * Created in onCreate through PipParamsBuilderFactory when picture-in-picture is on, and
     * replaced with a new builder in onResume. minimize and updatePictureInPictureActions force it
     * with !!, so both need it set.
     */
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    //picture in picture
    private var picture_in_pic: Boolean = AppConst.defaultPicInPic
    /**
     * Read from preferences in networkSpeedInitialized, with AppConst.defaultNetworkSpeed as the
     * fallback. It gates every TrafficSpeedMeasure call in the lifecycle methods and the
     * forwarding in onTrafficSpeedMeasure.
     */
    private var showNetworkConnectionSpeedInPlayerScreen: Boolean = AppConst.defaultNetworkSpeed
    /**
     * Created and registered when the window enters picture-in-picture, then unregistered and set
     * to null when it leaves.
     */
    private var mReceiver: BroadcastReceiver? = null

    /**
     * Read only in onResume, where it sets the onCreate flag to false.
     */
    var externalPlayerSelected = false

    /**
     * Stream type from the intent extra. Every branch of playingFromOnCreate, next, the
     * next-episode click, the poster code, release and onDestroy compare it with keys from
     * StringDecoder; showSeasonPoster names two of them seriesType and moviesType.
     */
    var type: String = ""


    /**
     * Broadcast action shared by the PendingIntents built in updatePictureInPictureActions and the
     * receiver's IntentFilter. Both sides read this one field, so the actions always reach the
     * receiver that checks for them.
     */
    private val ACTION_MEDIA_CONTROL = StringDecoder.decode(
        "ScKit-f1da21314875872655857cc7c2e52dbe",
        "ScKit-4a8fa32f551d1aca"
    )
    /**
     * Name of the extra that carries the control type. The receiver reads it with a default of 0.
     */
    private val EXTRA_CONTROL_TYPE = StringDecoder.decode(
        "ScKit-0979cf89103b12e53cdff2c543e534a8",
        "ScKit-4a8fa32f551d1aca"
    )

    // Animations
    // animation
    //---------------Animations------------
    var fade_out: Animation? = null
    /**
     * All animations stay null until initializeVariables loads them. onCreate runs it before
     * setActivity, which receives several of them, and before any control can be tapped.
     */
    var fade_in: Animation? = null
    private var trans_bottom_in: Animation? = null
    private var trans_top_in: Animation? = null
    private var trans_top_out: Animation? = null
    /**
     * Chosen by layout direction in initializeVariables: the left-side slides in right-to-left
     * locales and the right-side slides otherwise.
     */
    private var settingsBoxFadeIn: Animation? = null
    private var settingsBoxFadeOut: Animation? = null
    private var episodesBoxSlideUp: Animation? = null
    private var episodesBoxSlideDown: Animation? = null
    private var trans_zoom_out: Animation? = null
    private var trans_zoom_in: Animation? = null

    // Keeps the picture-in-picture actions in step with playback
    private val mMovieListener: BravovikPlayerIJKCore.MovieListener =
        object : BravovikPlayerIJKCore.MovieListener {
            // Called by the video view when it asks to minimize. Any exception from minimize, such
            // as one from a params builder that was never created, is swallowed here, so playback
            // continues full screen.
            override fun onMovieMinimized() {
                try {
                    minimize()
                } catch (e: Exception) {
                    // ignored
                }
            }

            // Once playback starts, the middle picture-in-picture action becomes pause. It is
            // built with REQUEST_PAUSE and CONTROL_TYPE_PAUSE, so a tap sends the pause control
            // type to the receiver.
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

            // When playback stops, the middle action switches back to play, built with
            // REQUEST_PLAY and CONTROL_TYPE_PLAY.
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

    /**
     * Ties the buffering overlay to player info codes. Buffering start shows mBufferLoadLayout;
     * buffering end and the first rendered video frame hide it; any other code leaves it as it is.
     * The lambda returns true for every code.
     */
    private val mMovieListener2: IMediaPlayer.OnInfoListener =
        IMediaPlayer.OnInfoListener { _, what, _ ->
            when (what) {
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    binding?.mBufferLoadLayout?.visibility = View.GONE
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    binding?.mBufferLoadLayout?.visibility = View.VISIBLE
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    binding?.mBufferLoadLayout?.visibility = View.GONE
                }
            }
            true
        }


    /**
     * Holds the lock flag and the static entry points that separate runnable classes use to call
     * back into an instance.
     */
    companion object {
        /**
         * Shared by every player instance because it lives in the companion; each new player
         * starts unlocked.
         */
        var lockEnabled = false

        // Shows the episodes of the current season when the matching control is clicked
        private fun onClickAction(ijk: BravovikPlayerIJK) {
            ijk.showCurrentSeasonEpisodes()
        }

        /**
         * Static entry used by player/IjkSpeedRunnable.java: onTrafficSpeedMeasure posts that
         * runnable to the UI thread, and it forwards the measured speed here.
         */
        @JvmStatic
        fun onTrafficSpeedMeasure2(ijk: BravovikPlayerIJK, v: Double) {
            ijk.onTrafficSpeedMeasure2(v)
        }

        /** Static entry used by player/OpenSeasonEpisodesRunnable.java: shows the episodes box. */
        @JvmStatic
        fun openSeasonEpisodes(ijk: BravovikPlayerIJK) {
            onClickAction(ijk)
        }
    }


    /**
     * Called from onConfigurationChanged and whenever the window regains focus, so the immersive
     * flags are applied again after the system clears them. In landscape the content is laid out
     * under the status and navigation bars, both bars are hidden, and the video view stops
     * adjusting its bounds. In any other orientation only the stable layout flag stays and bounds
     * adjust again.
     */
    private fun adjustFullScreen(config: Configuration) {
        val decorView: View = window.decorView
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

            binding?.mVideoView?.setAdjustViewBounds(false)
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            binding?.mVideoView?.setAdjustViewBounds(true)
        }
    }

    /**
     * Posts a new hideHeaderFooter runnable on the video view's handler after the given number of
     * milliseconds. It does nothing while the screen is locked. Earlier posts are not removed
     * here, so callers run stopHeaderFooterRunnable first; otherwise an older timer may still hide
     * the controls sooner. A duration of 0 hides them on the next pass of the main loop, which
     * minimize relies on before entering picture-in-picture.
     */
    private fun autoHideAfterFewSeconds(duration: Int) {
        if (lockEnabled)
            return
        binding?.mVideoView?.hideShowHeaderFooterRunnable = Runnable { hideHeaderFooter() }
        binding?.mVideoView?.hideShowHeaderFooterHandler?.postDelayed(
            binding?.mVideoView?.hideShowHeaderFooterRunnable!!, duration.toLong()
        )
    }

    /**
     * Closes the top-most layer first and leaves the screen only when nothing is open. The order
     * is poster, autoplay popup, episodes box, settings box, then header and footer. With all of
     * them hidden, it either minimizes into picture-in-picture, when both settings allow it, or
     * sets AppConst.isBackPressedFromPlayerScreen and finishes. Each press handles one layer, so
     * repeated presses close them one at a time.
     */
    private fun backPressed() {
        if (binding?.rlMoviePosterBox != null && binding?.rlMoviePosterBox?.visibility == View.VISIBLE) {
            stopSeasonPosterRunnable()
        } else {
            binding?.mVideoView?.hideSystemUi()
            if (binding?.autoPlayPopupLayout?.rlNextEpisode != null && binding?.autoPlayPopupLayout?.rlNextEpisode?.visibility == View.VISIBLE) {
                binding?.mVideoView?.hideAutoPlayScreen()
            } else if (binding?.rlEpisodesBox != null && binding?.rlEpisodesBox?.visibility == View.VISIBLE) {
                binding?.rlEpisodesBox?.startAnimation(episodesBoxSlideDown)
                binding?.rlEpisodesBox?.visibility = View.GONE
            } else {
                // Drops the pending auto-hide so it does not fire on controls this branch is
                // already closing.
                stopHeaderFooterRunnable()
                if (binding?.rlSettingsBox != null && binding?.rlSettingsBox?.visibility == View.VISIBLE) {
                    binding?.rlSettingsBox?.startAnimation(settingsBoxFadeOut)
                    binding?.rlSettingsBox?.visibility = View.GONE
                } else {
                    if (binding?.llPlayerHeaderFooter != null && binding?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        // Same sequence as hideHeaderFooter: each visible side control starts the
                        // fade together with the header and footer, and only then are they set to
                        // GONE.
                        binding?.llPlayerHeaderFooter?.startAnimation(fade_out)
                        if (binding?.llBrightness != null && binding?.llBrightness?.visibility == View.VISIBLE) {
                            binding?.llBrightness?.startAnimation(fade_out)
                        }
                        if (binding?.tvSeekLeft != null && binding?.tvSeekLeft?.visibility == View.VISIBLE) {
                            binding?.tvSeekLeft?.startAnimation(fade_out)
                        }
                        if (binding?.llPausePlay != null && binding?.llPausePlay?.visibility == View.VISIBLE) {
                            binding?.llPausePlay?.startAnimation(fade_out)
                        }
                        if (binding?.tvSeekRight != null && binding?.tvSeekRight?.visibility == View.VISIBLE) {
                            binding?.tvSeekRight?.startAnimation(fade_out)
                        }
                        if (binding?.llVolume != null && binding?.llVolume?.visibility == View.VISIBLE) {
                            binding?.llVolume?.startAnimation(fade_out)
                        }
                        binding?.llPlayerHeaderFooter?.visibility = View.GONE
                        if (binding?.llBrightness != null && binding?.llBrightness?.visibility == View.VISIBLE) {
                            binding?.llBrightness?.visibility = View.GONE
                        }
                        if (binding?.tvSeekLeft != null && binding?.tvSeekLeft?.visibility == View.VISIBLE) {
                            binding?.tvSeekLeft?.visibility = View.GONE
                        }
                        if (binding?.llPausePlay != null && binding?.llPausePlay?.visibility == View.VISIBLE) {
                            binding?.llPausePlay?.visibility = View.GONE
                        }
                        if (binding?.tvSeekRight != null && binding?.tvSeekRight?.visibility == View.VISIBLE) {
                            binding?.tvSeekRight?.visibility = View.GONE
                        }
                        if (binding?.llVolume != null && binding?.llVolume?.visibility == View.VISIBLE) {
                            binding?.llVolume?.visibility = View.GONE
                        }
                    } else {
                        // With picture-in-picture allowed, back minimizes and returns instead of
                        // finishing. If minimize throws, the code falls through to finish.
                        if (pipEnabledFromSettings && picture_in_pic) {
                            try {
                                minimize()
                                return
                            } catch (ignored: Exception) {
                            }
                        }
                        AppConst.isBackPressedFromPlayerScreen = true
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds currentSeasonEpisodeList from liveListDetailAvailableSeries for the playing season,
     * filling each episode's elapsed time, duration and watched percentage. Live times from the
     * player go to the episode on screen; saved values from AppConst.seriesRecentList go to the
     * others. The items are the same objects as in the episode list, so that list changes too. It
     * also stores the current position as the seek-time preference. The episodes click calls it
     * before the box opens 200 ms later.
     */
    private fun currentPlayingSeasonEpisodes() {

        liveListDetailAvailableSeries?.let { ld ->
            if (ld.size > 0) {

                currentSeasonEpisodeList.clear()

                val currentSeasonNumberOfPlayingEpisode = currentSeasonNumOfPlayingEpisode // for update the current season episode's status

                // The view reports milliseconds; both values are turned into whole seconds, e.g. a
                // position of 125400 ms becomes 125.
                val currentPositionLong = binding?.mVideoView?.currentPosition!!.toLong()
                val totalDurationLong = binding?.mVideoView?.duration?.toLong() ?: 0L
                val totalDurationInSecond = TimeUnit.MILLISECONDS.toSeconds(totalDurationLong)
                val currentPositionInSecond = TimeUnit.MILLISECONDS.toSeconds(currentPositionLong)
                val seriesRecentList = ArrayList<ContinueWatchingMoviesSeriesClass>()

                loginPreferencesSharedPref?.let { lp ->
                    lp.edit()?.putString(AppConst.LOGIN_PREF_CURRENT_SEEK_TIME, "$currentPositionLong")?.apply()
                }

                // Converts each Firebase recent-episode entry into a
                // ContinueWatchingMoviesSeriesClass so the loop below can compare ids and times in
                // one shape. An exception ends the copy, keeping the entries already added.
                try {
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
                // For each episode of the playing season, the recent entries are scanned in order.
                // The first entry with the same id decides its saved elapsed time and percentage,
                // and the scan stops there.
                for (index in ld.indices) {
                    if (ld[index]?.seasonNumber!! == currentSeasonNumberOfPlayingEpisode) {
                        val willUpdatedSeasonItem = ld[index]!!
                        if (seriesRecentList.isNotEmpty()) {
                            for (item2 in seriesRecentList.indices) {
                                if (ld[index]?.id == "${seriesRecentList[item2].id}") {
                                    // The entry for the stream on screen gets the live position
                                    // and duration from the player; any other matching entry gets
                                    // the elapsed time saved in Firebase.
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
                                        elapsedTime = seriesRecentList[item2].movieElapsedTime!!
                                        durationTime = seriesRecentList[item2].movieDuration!!
                                    } catch (ignored: Exception) {
                                    }
                                    // Watched share from the saved values, rounded, e.g. 1800 of
                                    // 3600 seconds gives 50. The percentage is saved on the
                                    // episode even when the times above came from the player.
                                    var percentage = 0
                                    try {
                                        percentage = Math.round(elapsedTime.toFloat() / durationTime * 100)
                                    } catch (ignored: Exception) {
                                    }
                                    willUpdatedSeasonItem.apply {
                                        episode_watched_percentage = percentage
                                    }
                                    break
                                } else {
                                    // This entry is a different episode; if the episode being
                                    // checked is the one on screen, it still gets live times
                                    // before the scan moves on.
                                    if ("${ld[index]?.id}" == "${VideoInfo.myObj.streamid}") {
                                        willUpdatedSeasonItem.apply {
                                            elapsed_time = "$currentPositionInSecond"
                                            duration_sec = "$totalDurationInSecond"
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no recent entries at all, only the episode on screen gets
                            // times, and every watched percentage keeps its earlier value.
                            if ("${ld[index]?.id}" == "${VideoInfo.myObj.streamid}") {
                                willUpdatedSeasonItem.apply {
                                    elapsed_time = "$currentPositionInSecond"
                                    duration_sec = "$totalDurationInSecond"
                                }
                            }
                        }
                        currentSeasonEpisodeList.add(willUpdatedSeasonItem)
                    }
                }
            }
        }
    }

    /**
     * Removes the movie's node under the Firebase root address, the recent path and the movies
     * child. If the root address lookup throws, the prefix stays empty. If ref is null, the !!
     * throws inside the try and nothing is removed.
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

    /**
     * Shows a poster for the paused movie. A known TMDB logo is shown right away. Otherwise the
     * server's VOD info is requested; when it carries a TMDB id, TMDB is asked for images and
     * BravovikPlayerIJKMovieImageCallback shows the logo or the stored cover. A missing id, an
     * error or a failure shows the stream icon stored in the local database.
     */
    private fun fetchMoviePoster() {

        // cancel pending movie info and image calls
        try {
            // Cancels the earlier poster calls and everything queued on both clients, so a slower
            // reply from an older request cannot replace the new image.
            callMovieImage?.cancel()
            callMovies?.cancel()
            okHttpClient?.dispatcher?.cancelAll()
            okHttpClientTMDB?.dispatcher?.cancelAll()
        } catch (ignored: Exception) {
        }

        // Looks up the stream in the local database by openedStreamId under the moviesType key. A
        // missing row gives an empty model, so coverBig is empty and the fallbacks below show
        // nothing.
        val liveStreamsDBModel = Common.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
            openedStreamId.toString(),
            StringDecoder.decode("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")
        ) ?: LiveStreamsDBModel()

        val coverBig = liveStreamsDBModel.streamIcon ?: ""
        if (tmdbMovieNameFilePath.isEmpty()) {
            val username: String =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
            val password: String =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""
            // A null Retrofit makes the !! throw here, outside any try in this method;
            // showSeasonPoster's try catches it and hides the poster box.
            val apiService = retrofitObject()?.create(RetrofitPost::class.java)!!
            callMovies = apiService.vodInfo(
                AppConst.CONTENT_TYPE,
                username, password, AppConst.ACTION_GET_VOD_INFO, openedStreamId
            )
            callMovies?.let { cm ->
                cm.enqueue(object : Callback<VodInfoCallback> {
                    override fun onResponse(
                        call: Call<VodInfoCallback>,
                        response: Response<VodInfoCallback>
                    ) {
                        // Only an HTTP success with a body is read; anything else falls through to
                        // the stored cover at the end.
                        if (response.isSuccessful && response.body() != null) {
                            try {
                                val cv = response.body()
                                if (cv?.info != null) {
                                    val movieID = cv.info?.tmdb_id
                                    // Only a non-empty TMDB id leads to the image request. The
                                    // return after enqueueing keeps the fallback below from
                                    // loading the cover as well.
                                    if (!movieID.isNullOrEmpty()) {
                                        val tmdb_id = "${cv.info?.tmdb_id}"
                                        val apiServiceTmdb =
                                            retrofitObjectTMDB()?.create(RetrofitPost::class.java)!!
                                        callMovieImage =
                                            apiServiceTmdb.getMovieImages(
                                                tmdb_id,
                                                AppConst.TMDB_API_KEY,
                                                StringDecryptor.decrypt(
                                                    "ScKit-3100c5b544669b7edd0c3f493e723ada",
                                                    "ScKit-e91a8933fffbebc1"
                                                )
                                            )
                                        callMovieImage?.enqueue(
                                            BravovikPlayerIJKMovieImageCallback(
                                                coverBig
                                            )
                                        )
                                        return
                                    }
                                }
                                // Info arrived but without a usable id: the stored cover is shown,
                                // and the return keeps it from being loaded twice.
                                showMovieSeriesImage(coverBig, false)
                                return
                            } catch (e: Exception) {
                            }
                        }
                        showMovieSeriesImage(coverBig, false)
                    }

                    override fun onFailure(call: Call<VodInfoCallback>, t: Throwable) {
                        // Also runs when the call is cancelled by a newer poster fetch, because
                        // Retrofit reports a cancelled call through onFailure; the older request's
                        // cover may then still be shown.
                        showMovieSeriesImage(coverBig, false)
                    }
                })
            }
        } else {
            // A known logo path is loaded through the TMDB image base URL into the title image
            // view.
            showMovieSeriesImage(tmdbMovieNameFilePath, true)
        }
    }

    /**
     * Finds the playing episode's series and season, then tries in turn: the server's series info
     * for a TMDB id, a TMDB name search when there is none, and TMDB images for the id found. A
     * found logo is shown through showMovieSeriesImage. Each failure shows the season's big cover,
     * or its small cover when the big one is empty, or nothing when both are empty.
     */
    private fun fetchSeriesPoster() {
        var seasonPosterImageBig = ""
        var seasonPosterImage = ""
        var seriesName = ""
        var seriesId = ""

        try {
            // The position comes from VideoInfo.myObj.episodeId through getIndexOfSeries, which
            // gives 0 when no id matches, so the first episode's series and season are used then.
            val seasonsList = Common.seasonsList
            if (seasonsList != null && seasonsList.size>0) {

                //*********************** get Current Playing series id

                val posOfSeries = getIndexOfSeries(liveListDetailAvailableSeries, Common.parseIntZero(VideoInfo.myObj.episodeId!!))

                seriesId = liveListDetailAvailableSeries?.get(posOfSeries)?.seriesId?:""
                seriesName = liveListDetailAvailableSeries?.get(posOfSeries)?.series_name?:""



                // The first season whose number equals the episode's season supplies both covers.
                // A null cover throws, which hides the poster box through stopSeasonPosterRunnable
                // and leaves the covers empty.
                for (k in 0  until seasonsList.size) {
                    if (seasonsList[k]?.seasonNumber == liveListDetailAvailableSeries!![posOfSeries]?.seasonNumber) {

                        seasonPosterImage = seasonsList[k]?.cover!!
                        seasonPosterImageBig = seasonsList[k]?.coverBig!!
                        break
                    }

                }

            }
        } catch (e: Exception) {
            stopSeasonPosterRunnable()

        }



        try {
            // Same cancellation as for movies: the earlier series calls and every request queued
            // on both clients.
            callSeries?.cancel()
            callTVShowsInfo?.cancel()
            callSeriesImages?.cancel()
            okHttpClient?.dispatcher?.cancelAll()
            okHttpClientTMDB?.dispatcher?.cancelAll()
        } catch (e: Exception) {
        }

        if (tmdbMovieNameFilePath.isEmpty()) {

            var username = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
            var password = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""

            try {


                // seriesId is only set inside the seasons block above, so it stays empty when
                // Common.seasonsList is null or empty.
                callSeries = retrofitObject()?.create(RetrofitPost::class.java)?.seasonsEpisode(
                    AppConst.CONTENT_TYPE,
                    username,
                    password,
                    AppConst.ACTION_GET_SERIES_INFO,
                    seriesId
                )
                callSeries?.enqueue(object : Callback<JsonElement> {
                    override fun onResponse(
                        call: Call<JsonElement>,
                        response: Response<JsonElement>
                    ) {
                        var episodeTMDBId = ""
                        // Two keys from StringDecoder: the object found under objectKey is
                        // searched for valueKey, whose value becomes episodeTMDBId.
                        val valueKey = StringDecryptor.decrypt("ScKit-94545c74276048ffcb3f428a23143a67", "ScKit-595f6616b2ff44cf")
                        val objectKey = StringDecryptor.decrypt("ScKit-996da1b49cd165d77f236d0a9ff2e7f3", "ScKit-595f6616b2ff44cf")
                        if (response.isSuccessful && response.body() != null) {
                            try {


                                var jObject = JSONObject()
                                var jSeason = JSONObject()
                                val body = response.body()
                                if (body != null) {
                                    try {
                                        // The Gson JsonElement is written back to JSON text and
                                        // parsed again with org.json. A parse failure leaves an
                                        // empty object, so the lookup below finds nothing and the
                                        // name search runs.
                                        jObject = JSONObject(body.toString())
                                    } catch (e: Exception) {

                                    }

                                    try {
                                        if (jObject.has(objectKey) && jObject.get(objectKey) is JSONObject) {

                                            jSeason = jObject.getJSONObject(objectKey)
                                        }

                                        // A missing key, or any error while reading it, gives an
                                        // empty id, which leads to the name search instead of the
                                        // image request.
                                        episodeTMDBId = if (jSeason.has(valueKey)) (jSeason.getString(valueKey)) else ""
                                    } catch (e: Exception) {
                                        episodeTMDBId = ""
                                    }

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
                                // Any exception while reading the reply falls back to the covers,
                                // big before small.
                                if (seasonPosterImageBig != "") {
                                    showMovieSeriesImage(seasonPosterImageBig,false)

                                } else if (seasonPosterImage != "") {
                                    showMovieSeriesImage(seasonPosterImage,false)
                                }
                            }
                        } else {
                            if (seasonPosterImageBig != "") {
                                showMovieSeriesImage(seasonPosterImageBig,false)

                            } else if (seasonPosterImage != "") {
                                showMovieSeriesImage(seasonPosterImage,false)
                            }
                        }
                    }

                    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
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
     * Linear search for the movie whose parsed stream id equals streamID. It returns 0 when none
     * matches, so the first movie plays in that case. allMovies must not be null and every
     * streamId must be set, since both are forced with !!.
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
     * Copies the first AppConst.movieRecentList entry whose streamID equals the given id into a
     * new model, and returns a list holding only that copy, or an empty list when none matches.
     * Each field copy has its own try, so an exception on one field does not lose the others.
     */
    private fun getStreamStatus(streamID: String): ArrayList<ContinueWatchingMoviesSeriesClass> {
        val tmp = ArrayList<ContinueWatchingMoviesSeriesClass>()
        try {
            if (AppConst.movieRecentList.isNotEmpty()) {

                for (i in 0 until AppConst.movieRecentList.size) {
                    if (AppConst.movieRecentList[i].streamID.equals(streamID)) {

                        val model = ContinueWatchingMoviesSeriesClass()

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


                        break
                    }
                }

            }

        } catch (e: Exception) {
        }
        return tmp
    }

    /**
     * On API 33 and newer the callback goes to the platform OnBackInvokedDispatcher; older
     * versions use the AndroidX dispatcher tied to this activity's lifecycle. Both route to
     * backPressed, so all back handling lives there.
     */
    private fun handleBackPress() {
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

    // Part 5 of 23 of the BravovikPlayerIJK class. This part holds the header and footer
    // hiding, the animation setup, the recent-watch lookup, the EPG loading placeholders,
    // the network speed display and the next-episode logic.
    // Used here, declared in other parts:
    //   private fun showCurrentSeasonEpisodes()

    private fun hideHeaderFooter() {
        // Fades out the header and footer and each visible side control (brightness, both seek
        // hints, play and pause, volume), then sets them to GONE; controls already hidden are left
        // alone. It always clears the view's dragging state at the end, even when the header was
        // already hidden.
        if (binding?.llPlayerHeaderFooter?.getVisibility() == View.VISIBLE) {
            binding?.llPlayerHeaderFooter?.startAnimation(fade_out)
            if (binding?.llBrightness?.getVisibility() == View.VISIBLE) {
                binding?.llBrightness?.startAnimation(fade_out)
            }
            if (binding?.tvSeekLeft?.getVisibility() == View.VISIBLE) {
                binding?.tvSeekLeft?.startAnimation(fade_out)
            }
            if (binding?.llPausePlay?.getVisibility() == View.VISIBLE) {
                binding?.llPausePlay?.startAnimation(fade_out)
            }
            if (binding?.tvSeekRight?.getVisibility() == View.VISIBLE) {
                binding?.tvSeekRight?.startAnimation(fade_out)
            }
            if (binding?.llVolume?.getVisibility() == View.VISIBLE) {
                binding?.llVolume?.startAnimation(fade_out)
            }
            binding?.llPlayerHeaderFooter?.setVisibility(View.GONE)
            if (binding?.llBrightness?.getVisibility() == View.VISIBLE) {
                binding?.llBrightness?.setVisibility(View.GONE)
            }
            if (binding?.tvSeekLeft?.getVisibility() == View.VISIBLE) {
                binding?.tvSeekLeft?.setVisibility(View.GONE)
            }
            if (binding?.llPausePlay?.getVisibility() == View.VISIBLE) {
                binding?.llPausePlay?.setVisibility(View.GONE)
            }
            if (binding?.tvSeekRight?.getVisibility() == View.VISIBLE) {
                binding?.tvSeekRight?.setVisibility(View.GONE)
            }
            if (binding?.llVolume?.getVisibility() == View.VISIBLE) {
                binding?.llVolume?.setVisibility(View.GONE)
            }
        }
        val vv = binding?.mVideoView
        vv?.setDragging(false)
    }

    private fun initializeVariables() {
        // Both handlers use the main looper, so poster work posted on them runs on the UI thread.
        // This method must run before setActivity in onCreate, since setActivity receives the
        // animations loaded here.
        showSeasonPosterHandler = Handler(Looper.getMainLooper())
        handlerSeekbar = Handler(Looper.getMainLooper())

        //----------Animations----------------
        trans_top_in = AnimationUtils.loadAnimation(context, R.anim.trans_top_in)
        trans_top_out = AnimationUtils.loadAnimation(context, R.anim.trans_top_out)
        fade_in = AnimationUtils.loadAnimation(context, R.anim.player_fade_in_animation)
        fade_out = AnimationUtils.loadAnimation(context, R.anim.player_fade_out_animation)
        if (Common.isSelectedLocaleRTL(context)) {
            settingsBoxFadeOut = AnimationUtils.loadAnimation(context, R.anim.subtitle_slide_out_left)
            settingsBoxFadeIn = AnimationUtils.loadAnimation(context, R.anim.subtitle_slide_in_left)
        } else {
            settingsBoxFadeOut = AnimationUtils.loadAnimation(context, R.anim.subtitle_slide_out_right)
            settingsBoxFadeIn = AnimationUtils.loadAnimation(context, R.anim.subtitle_slide_in_right)
        }
        episodesBoxSlideUp = AnimationUtils.loadAnimation(context, R.anim.episodes_box_slide_up)
        episodesBoxSlideDown = AnimationUtils.loadAnimation(context, R.anim.episode_box_slide_down)
        trans_zoom_in = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
        trans_zoom_out = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
        trans_bottom_in = AnimationUtils.loadAnimation(context, R.anim.trans_bottom_in)
    }

    private fun isSeriesStreamAvailableInRecentWatchFirebase(episode_id: String): Int {
        // Returns 1 when an entry in AppConst.seriesRecentList has this episode id, else 0;
        // callers treat 1 as resume from the saved time and 0 as start from the beginning. A null
        // entry is skipped, and an exception while scanning gives 0.
        var isShow = 0
        try {
            if (!AppConst.seriesRecentList.isEmpty()) {
                for (model in AppConst.seriesRecentList) {
                    if (model != null) {
                        if (model.episodeID == episode_id) {
                            isShow = 1
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return isShow
    }

    private fun loadingEPGData() {
        // Placeholder shown while fetchEPGFromDB loads on the IO dispatcher. The coroutine
        // replaces it with the loaded text, or leaves it in place when it returns early.
        binding?.progressBar?.setProgress(0)
        binding?.tvCurrentProgram?.setText(resources.getString(R.string.now_loading))
        binding?.tvCurrentTime?.setText("")
        binding?.tvNextProgram?.setText(resources.getString(R.string.next_loading))
        binding?.tvNextProgramTime?.setText("")
    }

    private fun networkSpeedInitialized() {
        // Clears and hides the speed row, then starts measuring only when the speed preference is
        // on and type differs from the key compared here. onTrafficSpeedMeasure2 makes the row
        // visible again when the first reading arrives. onCreate calls this before onResume, so
        // the first resume already finds the measurer to register with.
        try {
            binding?.tvNetworkSpeed?.setText("")
            binding?.ivNetworkSpeed?.setVisibility(View.GONE)
            binding?.tvNetworkSpeed?.setVisibility(View.GONE)
            showNetworkConnectionSpeedInPlayerScreen =
                loginPreferencesSharedPref?.getBoolean(AppConst.LOGIN_PREF_NETWORK_SPEED, AppConst.defaultNetworkSpeed)
                    ?: AppConst.defaultNetworkSpeed
            if (type != StringDecoder.decode("ScKit-1d3cdf11b4b98914d81cf9f51cb79cf1", "ScKit-74e5299e6a3ff2ec")
                && showNetworkConnectionSpeedInPlayerScreen
            ) {
                trafficSpeedMeasure = TrafficSpeedMeasure(TrafficSpeedMeasure.TrafficType.ALL)
                trafficSpeedMeasure!!.startMeasuring()
            }
        } catch (e: Exception) {
        }
    }

    private fun next() {
        // Moves VideoInfo.myObj.currentWindowIndex forward by one. For the seriesType key with a
        // non-empty list, the last index wraps to 0, e.g. with 10 episodes, 9 goes to 0. Every
        // other case just adds one, with no upper bound.
        val myObj = VideoInfo.myObj
        if (type == StringDecoder.decode("ScKit-c86f83cb8bfee40573733e4ce225edda", "ScKit-74e5299e6a3ff2ec")) {
            myObj.currentWindowIndex = myObj.currentWindowIndex + 1
        } else if (type == StringDecoder.decode("ScKit-97947b9c162cb8508d3de0827da7cfc0", "ScKit-206823d7e3002710")) {
            if (liveListDetailAvailableSeries != null) {
                if (!liveListDetailAvailableSeries!!.isEmpty()) {
                    if (myObj.currentWindowIndex == liveListDetailAvailableSeries!!.size - 1) {
                        myObj.currentWindowIndex = 0
                    } else {
                        myObj.currentWindowIndex = myObj.currentWindowIndex + 1
                    }
                } else {
                    myObj.currentWindowIndex = myObj.currentWindowIndex + 1
                }
            } else {
                myObj.currentWindowIndex = myObj.currentWindowIndex + 1
            }
        } else {
            myObj.currentWindowIndex = myObj.currentWindowIndex + 1
        }
    }

    private fun onClickListner() {

        // Routes every control tap to onClick, which dispatches by view id; a control not
        // registered here never reaches it.
        binding?.ivPlay?.setOnClickListener(this)
        binding?.ivPause?.setOnClickListener(this)
        binding?.llBackClick?.setOnClickListener(this)
        binding?.ivBack?.setOnClickListener(this)
        binding?.hpSeekbar?.setOnClickListener(this)
        binding?.llAudioSubtitleSettingsClick?.setOnClickListener(this)
        binding?.ivAudioSubtitleTrack?.setOnClickListener(this)
        binding?.llEpisodes?.setOnClickListener(this)
        binding?.llCrop?.setOnClickListener(this)
        binding?.llPlaybackSpeed?.setOnClickListener(this)
        binding?.llNextEpisode?.setOnClickListener(this)
        binding?.ivBackEpisodes?.setOnClickListener(this)
        binding?.ivBackSettings?.setOnClickListener(this)
        binding?.llHpLockClick?.setOnClickListener(this)
        binding?.ivUnlockButton?.setOnClickListener(this)
        binding?.ivHpPlayFromBeginning?.setOnClickListener(this)

        // The movie listener, which swaps picture-in-picture actions, is only set on API 26 and
        // newer, where picture-in-picture params exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            binding?.mVideoView?.setMovieListener(mMovieListener)

    }

    fun onTrafficSpeedMeasure2(speedInBytesPerSecond: Double) {
        // Runs on the UI thread because it touches views. The first reading makes the icon and
        // text visible, and each reading is formatted as bytes per second, not bits.
        runOnUiThread {
            val speed = parseSpeed(speedInBytesPerSecond, false)
            if (binding?.ivNetworkSpeed?.visibility != View.VISIBLE) {
                binding?.ivNetworkSpeed?.visibility = View.VISIBLE
            }
            if (binding?.tvNetworkSpeed?.visibility != View.VISIBLE) {
                binding?.tvNetworkSpeed?.visibility = View.VISIBLE
            }
            binding?.tvNetworkSpeed?.text = speed
        }
    }

    private fun parseSpeed(bytesPerSecond: Double, inBits: Boolean): String {

        // Binary units: 1 KB is 1024, 1 MB is 1048576 and 1 GB is 1073741824. With inBits the
        // value is multiplied by 8 first, e.g. 2048 bytes per second becomes 16384.
        val KB: Long = 1024
        val MB = 1 * KB * KB
        val GB = MB * KB

        var value = bytesPerSecond
        if (inBits) {
            value *= 8
        }

        val suffix = StringDecoder.decode(
            "ScKit-372e07351238aa482c3e8215ae9daf63",
            "ScKit-1b74720dd46cb3a3"
        )
        val bitsUnit = StringDecoder.decode(
            "ScKit-6f8c019d9707e7e130e7409c8fe8c095",
            "ScKit-b76f1e722fb6b7bb"
        )
        val bytesUnit = StringDecoder.decode(
            "ScKit-c1f857e575f40f690dd68f32d6aeb8c1",
            "ScKit-b76f1e722fb6b7bb"
        )
        val unit = if (!inBits) bytesUnit else bitsUnit

        // The magnitude picks both the scale of the text and the signal colour of the icon
        return if (value < KB) {
            // Below 1024 the value is printed unscaled and the icon is tinted red, e.g. 512.0
            // stays 512.0.
            try {
                binding?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(resources, R.color.signal_red, null),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (_: Exception) {
            }
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(
                    "ScKit-e3f6032fa9febdcdde4f7eff02902405",
                    "ScKit-b76f1e722fb6b7bb"
                ) + unit + suffix,
                value
            )
        } else if (value < MB) {
            // From 1 KB up to 1 MB the value is divided by 1024 and the icon is tinted yellow,
            // e.g. 307200 gives 300.
            try {
                binding?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(resources, R.color.signal_yellow, null),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (_: Exception) {
            }
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(
                    "ScKit-44db8aba34ff2b12755377d4b3870f5f",
                    "ScKit-b76f1e722fb6b7bb"
                ) + unit + suffix,
                value / KB
            )
        } else if (value < GB) {
            // From 1 MB up to 1 GB the value is divided by 1048576 and the icon is tinted green,
            // e.g. 3145728 gives 3.
            try {
                binding?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(resources, R.color.signal_green, null),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (_: Exception) {
            }
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(
                    "ScKit-785f45b179e0022c6bd4959b23ebe38c",
                    "ScKit-b76f1e722fb6b7bb"
                ) + unit + suffix,
                value / MB
            )
        } else {
            // From 1 GB upward the value is divided by 1073741824, still with the green icon.
            try {
                binding?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(resources, R.color.signal_green, null),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (_: Exception) {
            }
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(
                    "ScKit-61ed768e8634e5aea0009aab940b0df7",
                    "ScKit-b76f1e722fb6b7bb"
                ) + unit + suffix,
                value / GB
            )
        }
    }

    // Starts playback of the chosen movie, resuming from the saved position when one exists.
    private fun playFirstTimeMovies(list: java.util.ArrayList<LiveStreamsDBModel>?, streamID: Int) {
        // A null or empty list returns before anything changes, so the stream already on screen
        // keeps playing.
        if (list == null || list.size <= 0) return

        stopHeaderFooterRunnable()
        showHeaderFooter()
        autoHideAfterFewSeconds(5000)
        // When streamID is not in the list, index 0 is used, and openedStreamId below is then
        // reset to the first movie's id.
        val currentPlayingMoviePosition = getIndexOfMovies(list, streamID)
        val videoName = list[currentPlayingMoviePosition].name!!
        val videoId = Common.parseIntZero(list[currentPlayingMoviePosition].streamId!!)
        val videoExtension = list[currentPlayingMoviePosition].contaiinerExtension!!
        // openedStreamId is taken from the list entry so that later saves, the resume URL and
        // poster lookups use the id actually playing.
        openedStreamId = Common.parseIntZero(list[currentPlayingMoviePosition].streamId!!)
        VideoInfo.myObj.setCurrentWindowIndex(currentPlayingMoviePosition)
        // All of the play logic sits inside this check; onCreate sets currentAPPType to TYPE_API
        // before playback starts.
        if (currentAPPType != AppConst.TYPE_M3U) {
            // streamCheckFun returns 1 when the movie is in the recent list, which picks between
            // the fresh start and the resume below.
            val checkStatus = streamCheckFun(videoId.toString())
            loginPreferencesSharedPref?.edit()?.putString(
                AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,
                list[currentPlayingMoviePosition].streamId.toString()
            )?.apply()
            if (type == StringDecryptor.decrypt("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")) {
                loginPreferencesSharedPref?.edit()?.putString(
                    AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,
                    list[currentPlayingMoviePosition].streamId.toString()
                )?.apply()
            }
            loginPreferencesSharedPref?.edit()?.putString(
                AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION,
                currentPlayingMoviePosition.toString()
            )?.apply()
            currentProgramStreamID = videoId
            binding?.tvEpisodeName?.text = videoName
            // Fresh start: release is called without a timer save, then the path is set with
            // progress disabled and the retry state reset before start.
            if (checkStatus == 0) {
                release(false, false, false)
                binding?.mVideoView?.setProgress(false)
                if (currentAPPType == AppConst.TYPE_M3U) {
                    VideoInfo.myObj.setAPPType(AppConst.TYPE_M3U)
                    binding?.mVideoView?.setVideoPath(
                        m3uVideoURL, true, videoName, 0, 0, "", null,
                        currentPlayingMoviePosition, 0, currentAPPType,
                        StringDecryptor.decrypt("ScKit-3c197e028b0306c9e385f45700bdc116", "ScKit-0bb8dabbe2e1c78f")
                    )
                } else {
                    // URL is the prefix, the movie id, a dot and the extension, e.g. a prefix P,
                    // id 123 and extension mkv give P123.mkv.
                    val vodLink: String = mFilePath + videoId + "." + videoExtension
                    val url: String = Uri.parse(vodLink).toString()
                    binding?.mVideoView?.setVideoPath(
                        url, true, videoName, 0, videoId, "",
                        liveListDetailAvailableChannels_Temp, currentPlayingMoviePosition, 0, currentAPPType,
                        StringDecryptor.decrypt("ScKit-3c197e028b0306c9e385f45700bdc116", "ScKit-0bb8dabbe2e1c78f")
                    )
                }
                Common.vodList = list
                VideoInfo.myObj.setstreamid(openedStreamId)
                VideoInfo.myObj.setAvailableChannels(list)
                binding?.mVideoView?.setRetryCount(0)
                binding?.mVideoView?.setRetrying(false)
                binding?.mVideoView?.start()
            }
            if (checkStatus > 0) {
                // Resume: the saved elapsed time is in seconds and becomes milliseconds for the
                // seekbar, e.g. 600 becomes 600000.
                var totalTime: Long = 0
                var watchedTime: Long = 0
                var movieDuration: Long = 0
                val continueWatchingList =
                    if (currentAPPType != AppConst.TYPE_M3U) getStreamStatus(videoId.toString())
                    else ArrayList<ContinueWatchingMoviesSeriesClass>()
                // A missing entry or a null time throws inside the try and leaves all three at 0,
                // which starts the movie from the beginning.
                try {
                    watchedTime = continueWatchingList[0]?.movieElapsedTime!!
                    movieDuration = continueWatchingList[0]?.movieDuration!!
                    totalTime = TimeUnit.SECONDS.toMillis(continueWatchingList[0]?.movieElapsedTime!!)
                } catch (e: Exception) {
                }
                if (binding?.mVideoView != null) {
                    release(false, false, false)
                    val vodLink: String = mFilePath + openedStreamId + "." + videoExtension
                    val url = Uri.parse(vodLink).toString()
                    binding?.mVideoView?.setProgress(true)
                    VideoInfo.myObj.settimeElapsed(totalTime)
                    binding?.mVideoView?.setCurrentPositionSeekbar(totalTime.toInt())
                    var percentage = 0
                    try {
                        // Watched share, e.g. 5940 of 6000 seconds gives 99. At 99 percent or more
                        // the seekbar goes back to 0, so an almost finished movie starts over
                        // instead of resuming near its end.
                        percentage = ((watchedTime.toFloat() / movieDuration) * 100).roundToInt()
                    } catch (e: Exception) {
                    }
                    if (percentage >= 99) {
                        binding?.mVideoView?.setCurrentPositionSeekbar(0)
                    }
                    Common.vodList = list
                    VideoInfo.myObj.setstreamid(openedStreamId)
                    VideoInfo.myObj.setAvailableChannels(list)
                    binding?.mVideoView?.setVideoPath(
                        url, true, videoName, 0, videoId, "",
                        liveListDetailAvailableChannels_Temp, currentPlayingMoviePosition, 0, currentAPPType,
                        StringDecryptor.decrypt("ScKit-00ef43a5834262e95638b265208c3e6c", "ScKit-3783f8f553fde928")
                    )
                    binding?.mVideoView?.start()
                }
            }
        }
    }

    private fun playFirstTimeSeries(pDetailSeason: List<GetEpisdoeDetailsCallback>?, lastPlayedEpisodeID: Int) {
        // Starts the episode whose id is lastPlayedEpisodeID, or the first episode when none
        // matches. A prepared view already playing that id returns early, so repeating the request
        // does not restart it.
        if (pDetailSeason == null || pDetailSeason.size <= 0) return
        if (binding?.mVideoView != null && binding?.mVideoView?.playerIsPrepared!! && binding?.mVideoView?.openedStreamId == lastPlayedEpisodeID) {
            //same stream is opened do nothing
            return
        }
        stopHeaderFooterRunnable()
        showHeaderFooter()
        autoHideAfterFewSeconds(5000)
        val douplicatIndex = getIndexOfSeries(pDetailSeason, lastPlayedEpisodeID)
        // Next episode is hidden when the chosen episode is the last in the list, e.g. index 9 of
        // 10.
        binding?.llNextEpisode?.visibility =
            if (douplicatIndex == pDetailSeason.size - 1) View.GONE else View.VISIBLE

        val mVideoTitle = pDetailSeason[douplicatIndex].title!!
        val elapsedTime = pDetailSeason[douplicatIndex].elapsed_time
        currentSeasonNumOfPlayingEpisode = pDetailSeason[douplicatIndex].seasonNumber!!
        Common.logMessage(TableLayoutBinder.headerPart() + TableLayoutBinder.headerSuffix())
        openedStreamId = Common.parseIntZero(pDetailSeason[douplicatIndex].id!!)

        val isVideoPlayedBefore: Int
        val containerExtension = pDetailSeason[douplicatIndex].containerExtension!!
        val streamIcon = pDetailSeason[douplicatIndex].categoryId!!
        episode_id = pDetailSeason[douplicatIndex].id!!
        var url: String? = null
        VideoInfo.myObj.setCurrentWindowIndex(douplicatIndex)
        // 1 means an entry for this episode exists in AppConst.seriesRecentList, so the episode
        // resumes from its saved time.
        isVideoPlayedBefore = isSeriesStreamAvailableInRecentWatchFirebase(episode_id)
        loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION, douplicatIndex.toString())?.apply()

        currentProgramStreamID = openedStreamId

        binding?.tvEpisodeName?.text = mVideoTitle

        // Fresh start: no saved progress for this episode.
        if (isVideoPlayedBefore == 0) {
            release(false, false, false)
            binding?.mVideoView?.setProgress(false)
            if (currentAPPType == AppConst.TYPE_M3U) {
                url = m3uVideoURL
                VideoInfo.myObj.setAPPType(AppConst.TYPE_M3U)
                binding?.mVideoView?.setVideoPath(
                    url, true, mVideoTitle, 0, 0, "", null, douplicatIndex, 0, currentAPPType,
                    StringDecoder.decode("ScKit-f1a88341086b95c5edba62393ec7878a", "ScKit-5b2fffd421896c6a")
                )
            } else {
                // URL is the prefix, the episode id, a dot and the extension.
                val uri = Uri.parse("$mFilePath$openedStreamId.$containerExtension")
                url = uri.toString()
                binding?.mVideoView?.setVideoPath(
                    url, true, mVideoTitle, 0, openedStreamId, "", liveListDetailAvailableChannels_Temp, douplicatIndex, 0, currentAPPType,
                    StringDecoder.decode("ScKit-ee34310feff5b5ddb829efbcd3452399", "ScKit-98ff519a153eb13b")
                )
            }

            Common.episodeList = pDetailSeason
            VideoInfo.myObj.availableSeries = pDetailSeason

            binding?.mVideoView?.retryCount = 0
            binding?.mVideoView?.retrying = false
            binding?.mVideoView?.start()
        }

        // Resume: the saved elapsed seconds become milliseconds for the seekbar. When the intent
        // gave no duration, the saved total fills openedStreamDuration for the percentage below.
        if (isVideoPlayedBefore > 0) {
            var elapsedMillis: Long = 0
            var elapsedSeconds: Long = 0
            var watchedSeries: FirebaseRecentSeriesEpisodesModel? = null

            try {
                watchedSeries = AppConst.seriesRecentList.firstOrNull { it?.episodeID == episode_id }
            } catch (e: Exception) {
            }
            if (watchedSeries != null) {
                elapsedSeconds = watchedSeries.episodeElapsedTime
                try {
                    elapsedMillis = TimeUnit.SECONDS.toMillis(watchedSeries.episodeElapsedTime)

                    if (openedStreamDuration == 0) {
                        openedStreamDuration = watchedSeries.episodeTotalDuration.toInt()
                    }
                } catch (e: Exception) {
                }
            }
            if (binding?.mVideoView != null) {
                release(false, false, false)
                val uri = Uri.parse("$mFilePath$episode_id.$containerExtension")
                url = uri.toString()
                binding?.mVideoView?.setProgress(true)
                VideoInfo.myObj.settimeElapsed(elapsedMillis)
                binding?.mVideoView?.setCurrentPositionSeekbar(elapsedMillis.toInt())
                // Watched percentage, e.g. 2376 of 2400 seconds gives 99 and the seekbar goes back
                // to 0. Float division by zero does not throw: with openedStreamDuration 0, an
                // elapsed time of 0 gives NaN, which rounds to 0, and any other elapsed time gives
                // infinity, which rounds to the largest Int and also goes back to 0.
                val progress =
                    try {
                        Math.round((elapsedSeconds.toFloat() / openedStreamDuration) * 100)
                    } catch (ignored: Exception) {
                        0
                    }
                if (progress >= 99) {
                    binding?.mVideoView?.setCurrentPositionSeekbar(0)
                }
                Common.episodeList = pDetailSeason
                binding?.mVideoView?.setVideoPath(
                    url, true, mVideoTitle, 0, openedStreamId, "",
                    liveListDetailAvailableChannels_Temp, douplicatIndex, 0, currentAPPType, StringDecoder.decode("ScKit-a461a5e44b032174c2fb05e8c0ba1c6b", "ScKit-cfac4b79a2839d16")
                )
                binding?.mVideoView?.start()
            }
        }
        // VideoInfo.myObj is updated after either branch, so next, the saves and the poster code
        // all see the new episode.
        VideoInfo.myObj.episodeId = currentProgramStreamID.toString()
        VideoInfo.myObj.setstreamid(currentProgramStreamID)
    }

    private fun playbackSpeedPopUp() {
        // Shows the speed dialog over a dimming shadow view. setCancelable(true) lets back close
        // it, and the dismiss listener hides the shadow however the dialog closes.
        val customDialog: Dialog = CustomDialogPlayBackSpeed(this)
        customDialog.setCancelable(true)
        customDialog.show()
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        customDialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            playbackSpeedPopUpDismissed(
                this@BravovikPlayerIJK,
                dialog
            )
        })
    }

    private fun playbackSpeedPopUpDismissed(
        bravovikPlayerIjk:
        BravovikPlayerIJK, dialog: DialogInterface?
    ) {
        bravovikPlayerIjk.binding?.viewDialogShadow?.visibility = View.GONE
    }

    private fun playbackSpeedPref(speed: String?) {
        // Stores the key that the dialog's onCreate later matches against its eight options to
        // check the right radio button.
        loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_PLAYBACK_SPEED, speed)?.apply()
    }

    private fun playbackSpeedDefault() {
        // Resets the stored speed to the same key that option index 3 stores, whose apply step
        // calls setSpeed(1.0f), and sets the label to match. onCreate calls it each time, so every
        // new player starts with that key stored.
        try {
            loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_PLAYBACK_SPEED, StringDecoder.decode("ScKit-1e5cbf20ee0ef617a4c11388a3e1a03b", "ScKit-fe17491de19bcaa0"))?.apply()
            binding?.tvSpeed?.text = resources.getString(R.string.speed) + StringDecoder.decode("ScKit-6fd1f4e23c3d73e3b45af34e785c246c", "ScKit-1b4e3ff3d0c081a7")
        } catch (e: Exception) {
        }
    }

    private fun playingFromOnCreate() {
        // Builds the stream address from the saved server settings and the intent extras, then
        // starts playback for the current type. It runs from onCreate and again from onResume when
        // a different stream id is requested. Steps: pick scheme and port by protocol, read the
        // extras, build the prefix for the type, format it into mFilePath, then branch by type
        // again to start the view. A non-empty dfo_path skips the prefix building and plays that
        // path directly.
        if (autoPlayEnabled) {
            val loginUser: String? =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")
            val loginPass: String? =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "")
            //based on allowed formats
            allowedFormat = Common.getStreamFormat(context!!)
            var base_url: String? =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL, "")
            var base_port = ""
            val login_protocol =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")
            val httpsPort =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")
            val httpPort =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")
            val rtmpPort =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")

            // Port and scheme follow the saved protocol: AppConst.HTTP uses the HTTP port,
            // AppConst.HTTPS the HTTPS port, AppConst.RMTP the RTMP port, and any other value the
            // HTTP port. Each branch adds its scheme prefix only when the URL does not already
            // start with it, so a stored full URL is kept as is.
            if (login_protocol != null) {
                var s = StringDecoder.decode(
                    "ScKit-43f5402978d4950915297b2d28a57453",
                    "ScKit-ce40a984426620ac"
                )
                if (login_protocol == AppConst.HTTP) {
                    base_port = httpPort.toString()
                    if (base_url != null) {
                        if (!base_url.startsWith(s)) {
                            base_url = s + base_url
                        }
                    }
                } else if (login_protocol == AppConst.HTTPS) {
                    base_port = httpsPort.toString()
                    s = StringDecoder.decode(
                        "ScKit-efa2cdff59b1d29cad121e79d585a4d2",
                        "ScKit-6872090d89cb7127"
                    )
                    if (base_url != null) {
                        if (!base_url.startsWith(s)) {
                            base_url = s + base_url
                        }
                    }
                } else if (login_protocol == AppConst.RMTP) {
                    base_port = rtmpPort.toString()
                    if (base_url != null) {
                        s = StringDecoder.decode(
                            "ScKit-2b55f15569c600af4f981635e227587a",
                            "ScKit-6872090d89cb7127"
                        )
                        if (!base_url.startsWith(s)) {
                            base_url = s + base_url
                        }
                    }
                } else {
                    // Any other protocol keeps a URL that already starts with either the first
                    // prefix or the HTTPS branch's prefix, and adds the first prefix otherwise.
                    base_port = httpPort.toString()
                    if (base_url != null) {
                        if (!base_url.startsWith(s) && !base_url.startsWith(
                                StringDecoder.decode(
                                    "ScKit-efa2cdff59b1d29cad121e79d585a4d2",
                                    "ScKit-6872090d89cb7127"
                                )
                            )
                        ) {
                            base_url = s + base_url
                        }
                    }
                }
            }

            //Getting extra from intent
            val iNF_video_num = StringDecoder.decode(
                "ScKit-ec16a817718ceaa822668d8b26ca1a14",
                "ScKit-c44ac10292029297"
            )
            val iNF_m3uVideo_URL = StringDecoder.decode(
                "ScKit-f9a92c8f91e375509ad629c885561f41",
                "ScKit-c44ac10292029297"
            )
            // folder and fileName stay empty unless the intent carries them; the vod prefix adds
            // both as path segments.
            var fileName = ""
            var folder = ""
            if (intent != null) {
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-ad7d453d4f4642a47c2127211cee0482",
                            "ScKit-c44ac10292029297"
                        )
                    )
                ) {
                    videoTitle = intent.getStringExtra(
                        StringDecoder.decode(
                            "ScKit-ad7d453d4f4642a47c2127211cee0482",
                            "ScKit-c44ac10292029297"
                        )
                    )!!
                }
                // The stream id arrives as a string extra and Common.parseIntZero turns it into
                // openedStreamId; onResume compares the same kind of id with it.
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-ae638c3ade730a9d6d598b936b9fd76623711e9b56eadb71b10ed083ec98e38e",
                            "ScKit-a5b575955e937eff"
                        )
                    )
                ) {
                    openedStreamId = Common.parseIntZero(
                        intent.getStringExtra(
                            StringDecoder.decode(
                                "ScKit-ae638c3ade730a9d6d598b936b9fd76623711e9b56eadb71b10ed083ec98e38e",
                                "ScKit-a5b575955e937eff"
                            )
                        )!!
                    )
                }
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-ce0623d19a80d1a1f7de13d274df3275039bdb14da6be97465d9c99afb7981b3",
                            "ScKit-26812cd496fef970"
                        )
                    )
                ) {
                    openedStreamDuration = intent.getIntExtra(
                        StringDecoder.decode(
                            "ScKit-ce0623d19a80d1a1f7de13d274df3275039bdb14da6be97465d9c99afb7981b3",
                            "ScKit-26812cd496fef970"
                        ), 0
                    )
                }
                if (intent.hasExtra(iNF_m3uVideo_URL)) {
                    m3uVideoURL =
                        intent.getStringExtra(iNF_m3uVideo_URL)
                }
                if (intent.hasExtra(iNF_video_num)) {
                    video_num = intent.getIntExtra(iNF_video_num, 0)
                }
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-cc634a6846b3be69ef7f8977522d97e3a1f9e0b80de9531a1b92da27dbdbda71",
                            "ScKit-05eb301e71967ed2"
                        )
                    )
                ) {
                    folder =
                        intent.getStringExtra(
                            StringDecoder.decode(
                                "ScKit-cc634a6846b3be69ef7f8977522d97e3a1f9e0b80de9531a1b92da27dbdbda71",
                                "ScKit-05eb301e71967ed2"
                            )
                        )!!
                }
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-335599a2af7e73be6a8b7edae997bd7119f5074d178d1f0688d33255b2956ea9",
                            "ScKit-a15ecc6965693dcf"
                        )
                    )
                ) {
                    fileName =
                        intent.getStringExtra(
                            StringDecoder.decode(
                                "ScKit-335599a2af7e73be6a8b7edae997bd7119f5074d178d1f0688d33255b2956ea9",
                                "ScKit-a15ecc6965693dcf"
                            )
                        )!!
                }
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-37c87246f54bd0c511be9c99fa34659cfcbf3b6ffac2e710bf245bc1c2c15a4a",
                            "ScKit-656c5bff52fe5f6f"
                        )
                    )
                ) {
                    // A null value under this extra falls back to a default from StringDecoder.
                    fileFormatType = intent.getStringExtra(
                        StringDecoder.decode(
                            "ScKit-37c87246f54bd0c511be9c99fa34659cfcbf3b6ffac2e710bf245bc1c2c15a4a",
                            "ScKit-656c5bff52fe5f6f"
                        )
                    ) ?: StringDecoder.decode(
                        "ScKit-a4de79db504fa6de62f51ae386cd5aa5",
                        "ScKit-656c5bff52fe5f6f"
                    )
                }
            }

            //setting initial title
            binding?.tvEpisodeName?.text = videoTitle
            val recording = StringDecoder.decode(
                "ScKit-5c08a8cb9c52f8301923cc8239e37eb0",
                "ScKit-5f787a9c6b44841c"
            )
            val live = StringDecoder.decode(
                "ScKit-10dad8a42af1070dbef80b91b9eed8fc",
                "ScKit-5f787a9c6b44841c"
            )
            val vod = StringDecoder.decode(
                "ScKit-ffa7b97137107fb0eef2aeb39d8ae91c",
                "ScKit-b1173270430f58df"
            )

            val iNF_filePath = StringDecoder.decode(
                "ScKit-aa996f9993b275941ffb20c005e57510",
                "ScKit-b4b94bfb07f4b9f3"
            )

            // A set dfo_path takes its own Common.setType call, and none of the per-type prefixes
            // below are built.
            if (dfo_path != "") {
                dfo_FilePath = dfo_path
                Common.setType(
                    StringDecoder.decode(
                        "ScKit-b0f1c65ba5644dadab2aad5ca72f29ba",
                        "ScKit-b1173270430f58df"
                    ), context!!
                )
            } else {
                // Stream format for the two types whose URL is built from the stream id
                if (type == vod || type == live) {
                    // Starts from a default suffix and replaces it only when allowedFormat equals
                    // the third key compared; the first two matches keep the default, and so does
                    // any other value. The result replaces allowedFormat and is appended directly
                    // after the stream id in the vod and live URLs.
                    var finalFormat =
                        StringDecoder.decode(
                            "ScKit-81d73c7174b19aecd48e111b47d8f6c1",
                            "ScKit-faf079061c4ef7f8"
                        )
                    if (!allowedFormat.isNullOrEmpty() && allowedFormat == StringDecoder.decode(
                            "ScKit-690c9b615d9bc6e1adbc2fd03294045c",
                            "ScKit-faf079061c4ef7f8"
                        )
                    ) {
                        // keeps the default format
                    } else if (!allowedFormat.isNullOrEmpty() && allowedFormat == StringDecoder.decode(
                            "ScKit-cb51ce86d9931269cf709e97ac7af2cc",
                            "ScKit-ea1bb9eabfaa9366"
                        )
                    ) {
                        // keeps the default format
                    } else if (!allowedFormat.isNullOrEmpty() && allowedFormat == StringDecoder.decode(
                            "ScKit-0944932a41690b129a00e8678bb2ad9c",
                            "ScKit-ea1bb9eabfaa9366"
                        )
                    ) {
                        finalFormat =
                            StringDecoder.decode("ScKit-b9fa48134c25f10106c2ee56e896ee0f", "ScKit-b4b94bfb07f4b9f3")
                    }
                    allowedFormat = finalFormat
                }

                // Common.setType receives the type before the per-type prefix is built.
                Common.setType(type, context!!)

                when (type) {
                    live -> {
                        if (intent.hasExtra(iNF_video_num)) video_num =
                            intent.getIntExtra(iNF_video_num, 0)
                        // Live prefix: base URL, colon and port, then user and password, each
                        // followed by a slash, e.g. base B, port 8080, user U and password P give
                        // B:8080/U/P/. When allowedFormat is empty no segment goes before the
                        // user; otherwise a segment from StringDecoder does.
                        mFilePath1 = if (allowedFormat == "") {
                            base_url + ":" + base_port + "/" + loginUser + "/" + loginPass + "/"
                        } else {
                            base_url + ":" + base_port +
                                    StringDecoder.decode(
                                        "ScKit-3abbe0768e040d59e8d916f16d8b8d3a",
                                        "ScKit-5ca34f0384eae3ff"
                                    ) + loginUser + "/" + loginPass + "/"
                        }
                    }
                    vod -> {
                        if (intent.hasExtra(iNF_video_num)) video_num =
                            intent.getIntExtra(iNF_video_num, 0)
                        // vod prefix: a segment from StringDecoder, the credentials, then fileName
                        // and folder, each followed by a slash.
                        mFilePath1 = base_url + ":" + base_port + StringDecoder.decode(
                            "ScKit-6a941489d17f315d4e20446883aa9bbd",
                            "ScKit-d00f5fe55a53936f"
                        ) + loginUser + "/" + loginPass + "/" + fileName + "/" + folder + "/"
                    }
                    // This key and the later device-file key only read the path extra into
                    // devicemFilePath; no server prefix is built for them.
                    StringDecoder.decode(
                        "ScKit-8303d3e4a6fd85fbfe93b1f1773940b2",
                        "ScKit-700dcfbdeb55a70d"
                    ) -> {
                        if (intent.hasExtra(iNF_filePath)) devicemFilePath =
                            intent.getStringExtra(iNF_filePath)!!
                    }
                    recording -> {
                        if (intent.hasExtra(iNF_filePath)) mFilePath1 =
                            intent.getStringExtra(iNF_filePath)!!
                    }
                    StringDecoder.decode(
                        "ScKit-86fe17656157b80e21a1adc03eba68db",
                        "ScKit-4146f2c983ca8892"
                    ) -> {
                        if (intent.hasExtra(iNF_filePath)) devicemFilePath =
                            intent.getStringExtra(iNF_filePath)!!
                    }
                    StringDecoder.decode(
                        "ScKit-fd94136a846b9d197ccdab0873289f47",
                        "ScKit-79d0a5ed8228efef"
                    ) -> {
                        // moviesType prefix: base URL, port, a segment from StringDecoder, user
                        // and password. playFirstTimeMovies appends the movie id, a dot and the
                        // extension later.
                        mFilePath1 = base_url + ":" + base_port + StringDecoder.decode(
                            "ScKit-77b87aca1e9013bde6b3ad4f807abb66",
                            "ScKit-90243a3c713f59eb"
                        ) + loginUser + "/" + loginPass + "/"
                    }
                    StringDecoder.decode(
                        "ScKit-97947b9c162cb8508d3de0827da7cfc0",
                        "ScKit-206823d7e3002710"
                    ) -> {
                        if (intent.hasExtra(iNF_m3uVideo_URL)) {
                            m3uVideoURL =
                                intent.getStringExtra(iNF_m3uVideo_URL)
                        }
                        // seriesType builds the same kind of prefix with its own segment, and also
                        // reads the M3U URL extra when present.
                        mFilePath1 = base_url + ":" + base_port + StringDecoder.decode(
                            "ScKit-40840a534764308bf40abde3a77a6331",
                            "ScKit-8470e29cc8766b0c"
                        ) + loginUser + "/" + loginPass + "/"
                    }
                    StringDecoder.decode(
                        "ScKit-1dcbb36a84bf93f00028788d130150b3",
                        "ScKit-e24ca18dd98728fe"
                    ) -> {
                        // This key only takes the M3U URL extra; mFilePath1 stays as it was.
                        if (intent.hasExtra(iNF_m3uVideo_URL)) m3uVideoURL =
                            intent.getStringExtra(iNF_m3uVideo_URL)
                    }
                }
            }

            // Recording paths are used as given; every other prefix passes through
            // Common.getFormattedUrl.
            mFilePath = if (type.equals(recording, ignoreCase = true)) mFilePath1
            else Common.getFormattedUrl(mFilePath1)

            // The movie list is replaced with Common.vodList, which the moviesType branch below
            // checks before playing.
            liveListDetailAvailableChannels_Temp = ArrayList()
            liveListDetailAvailableChannels = ArrayList()
            liveListDetailAvailableChannels = Common.vodList

            if (dfo_path == "") {
                when (type) {
                    vod -> {
                        if (binding?.mVideoView != null) {
                            binding?.tvSeekRight?.text = StringDecoder.decode(
                                "ScKit-e1c810dd787ff20f95a9f5c924bf1bdf",
                                "ScKit-0dc3e1f328d749c9"
                            )
                            binding?.tvSeekLeft?.text = StringDecoder.decode(
                                "ScKit-74247c417961ec16d4cbe74908272643",
                                "ScKit-4e713a160ca32d4d"
                            )
                            release(false, false, false)
                            binding?.tvEpisodeName?.text = videoTitle
                            // vod URL: the formatted prefix, the stream id and allowedFormat, with
                            // no separator added between them.
                            val mURL =
                                Uri.parse(mFilePath + openedStreamId + allowedFormat).toString()
                            // The stream URL carries the login credentials, so it stays out of the log
                            Log.e(
                                StringDecoder.decode(
                                    "ScKit-f51653180cebd79a6e280789e94b82fd",
                                    "ScKit-8fc1ef295c73349e"
                                ), StringDecoder.decode(
                                    "ScKit-57f0ab8a979a82c6f9c100e53d1801aa",
                                    "ScKit-8fc1ef295c73349e"
                                )
                            )
                            binding?.mVideoView?.setVideoPath(
                                mURL,
                                true,
                                videoTitle,
                                0,
                                0,
                                "",
                                null,
                                0,
                                0,
                                currentAPPType, StringDecoder.decode(
                                    "ScKit-9dc241010afeb92814b0a6eab103b008",
                                    "ScKit-472e7ec8a4a0e369"
                                )
                            )
                            if (binding?.mVideoView != null) {
                                binding?.mVideoView?.setRetryCount(0)
                                binding?.mVideoView?.setRetrying(false)
                                binding?.mVideoView?.start()
                            }
                        } else noChannelFound(
                            StringDecoder.decode(
                                "ScKit-c69f1b76a0f6aace6300c88d151d4a9624a427db8a47dbf9ce7bfea78a56b84d",
                                "ScKit-82e04431dc861027"
                            )
                        )
                    }
                    live -> {

                        binding?.tvSeekLeft?.visibility = View.GONE
                        binding?.tvSeekRight?.visibility = View.GONE
                        release(false, false, false)
                        binding?.tvEpisodeName?.text = videoTitle
                        val mURL =
                            Uri.parse(mFilePath + openedStreamId + allowedFormat).toString()
                        // The stream URL carries the login credentials, so it stays out of the log
                        Log.e(
                            StringDecoder.decode(
                                "ScKit-1fb8064f300d6280db340a6656193ca4",
                                "ScKit-112b6836ff68fc47"
                            ), StringDecoder.decode(
                                "ScKit-f171e7803764ce40a8acec90dd4e4233",
                                "ScKit-112b6836ff68fc47"
                            )
                        )
                        binding?.mVideoView?.setVideoPath(
                            mURL,
                            true,
                            videoTitle,
                            0,
                            0,
                            "",
                            null,
                            0,
                            0,
                            currentAPPType, StringDecoder.decode(
                                "ScKit-477004e00e7225d7bcacfc152be7a049",
                                "ScKit-af63e67973db5ec4"
                            )
                        )
                        // The live branch passes the EPG channel id from the intent to the view
                        // after setting the path.
                        binding?.mVideoView?.currentEpgChannelID = epgChannelID
                        if (binding?.mVideoView != null) {
                            binding?.mVideoView?.setRetryCount(0)
                            binding?.mVideoView?.setRetrying(false)
                            binding?.mVideoView?.start()
                        }

                    }
                    StringDecoder.decode(
                        "ScKit-d9f74119e21981431fb6346ce4247d22",
                        "ScKit-39f1d9fb9c878000"
                    ) -> {

                        // Device files have no episode list, so both episode controls are made
                        // INVISIBLE, which keeps the space they take in the layout.
                        binding?.llEpisodes?.visibility = View.INVISIBLE
                        binding?.llNextEpisode?.visibility = View.INVISIBLE

                        try {
                            val pathRegex = Regex(
                                StringDecoder.decode(
                                    "ScKit-cf3df65a5e7092d816774e05eab8c351ee0bcb2716701809db1360930f879010",
                                    "ScKit-9bd7bace13b87212"
                                )
                            )

                            // Plays only when the path does not match the pattern from
                            // StringDecoder; otherwise nothing starts and no message is shown.
                            if (!pathRegex.matches(devicemFilePath)) {
                                VideoInfo.myObj.currentWindowIndex = video_num
                                // The title is the text before the first of one marker, then the
                                // text after the first of another. If the first marker is missing,
                                // indexOf gives -1, substring(0, -1) throws, the catch swallows it
                                // and nothing plays. If the second is missing, -1 plus 1 gives 0
                                // and the whole remainder is kept.
                                var filePath = devicemFilePath.substring(
                                    0,
                                    devicemFilePath.indexOf(
                                        StringDecoder.decode(
                                            "ScKit-a511a277947d2a56dce1297977e86e48",
                                            "ScKit-ca2d297d5af7a8e3"
                                        )
                                    )
                                )
                                filePath = filePath.substring(
                                    filePath.indexOf(
                                        StringDecoder.decode(
                                            "ScKit-db9905ccf085475541374951423c3528",
                                            "ScKit-ece9786316855c33"
                                        )
                                    ) + 1
                                )
                                binding?.tvEpisodeName?.text = filePath
                                val mEncryptionPass: String = StringDecoder.decode(
                                    "ScKit-3021f6f095d6e25e847927b1ff51d1fa",
                                    "ScKit-b05c19101abd496c"
                                )
                                release(false, false, false)
                                binding?.mVideoView?.setFileFormatType(fileFormatType)
                                binding?.mVideoView?.setVideoPath(
                                    devicemFilePath,
                                    true,
                                    filePath,
                                    0,
                                    0,
                                    "",
                                    null,
                                    0,
                                    0,
                                    currentAPPType,
                                    mEncryptionPass
                                )
                                if (binding?.mVideoView != null) {
                                    binding?.mVideoView?.setRetryCount(0)
                                    binding?.mVideoView?.setRetrying(false)
                                    binding?.mVideoView?.start()
                                }
                            }
                        } catch (e: Exception) {
                        }

                    }
                    StringDecoder.decode(
                        "ScKit-ec60ece27dda96f0d82550519c287029",
                        "ScKit-bcdbf7ab221ff430"
                    ) -> {

                        // Second device-file key, handled with the same steps as the one above.
                        binding?.llEpisodes?.visibility = View.INVISIBLE
                        binding?.llNextEpisode?.visibility = View.INVISIBLE

                        try {
                            val pathRegex = Regex(
                                StringDecoder.decode(
                                    "ScKit-cf3df65a5e7092d816774e05eab8c351ee0bcb2716701809db1360930f879010",
                                    "ScKit-9bd7bace13b87212"
                                )
                            )

                            if (!pathRegex.matches(devicemFilePath)) {
                                VideoInfo.myObj.currentWindowIndex = video_num
                                var filePath = devicemFilePath.substring(
                                    0,
                                    devicemFilePath.indexOf(
                                        StringDecoder.decode(
                                            "ScKit-a511a277947d2a56dce1297977e86e48",
                                            "ScKit-ca2d297d5af7a8e3"
                                        )
                                    )
                                )
                                filePath = filePath.substring(
                                    filePath.indexOf(
                                        StringDecoder.decode(
                                            "ScKit-db9905ccf085475541374951423c3528",
                                            "ScKit-ece9786316855c33"
                                        )
                                    ) + 1
                                )
                                binding?.tvEpisodeName?.text = filePath
                                val mEncryptionPass: String = StringDecoder.decode(
                                    "ScKit-3021f6f095d6e25e847927b1ff51d1fa",
                                    "ScKit-b05c19101abd496c"
                                )
                                release(false, false, false)
                                binding?.mVideoView?.setFileFormatType(fileFormatType)
                                binding?.mVideoView?.setVideoPath(
                                    devicemFilePath,
                                    true,
                                    filePath,
                                    0,
                                    0,
                                    "",
                                    null,
                                    0,
                                    0,
                                    currentAPPType,
                                    mEncryptionPass
                                )
                                if (binding?.mVideoView != null) {
                                    binding?.mVideoView?.setRetryCount(0)
                                    binding?.mVideoView?.setRetrying(false)
                                    binding?.mVideoView?.start()
                                }
                            }

                        } catch (e: Exception) {
                        }

                    }
                    recording -> {
                        liveListRecording = ArrayList()

                        if (liveListRecording?.size == 0) {
                            noChannelFound(StringDecoder.decode(
                                "ScKit-46232b81aa801c6649cd289bbdeaa31888c1a91b4920758d3f6bca202d3fed4b",
                                "ScKit-bcdbf7ab221ff430"
                            ))
                        }
                    }
                    StringDecoder.decode(
                        "ScKit-fd94136a846b9d197ccdab0873289f47",
                        "ScKit-79d0a5ed8228efef"
                    ) -> {
                        binding?.llEpisodes?.visibility = View.INVISIBLE
                        binding?.llNextEpisode?.visibility = View.INVISIBLE

                        // Movies need Common.vodList; when it is null or empty a message is shown
                        // instead of playing.
                        if (liveListDetailAvailableChannels == null || liveListDetailAvailableChannels?.size == 0) {
                            noChannelFound(StringDecoder.decode(
                                "ScKit-3d3dd612f2408b65b4588698e5cc16b9",
                                "ScKit-0101c8086144b5e9"
                            ))
                        } else {
                            playFirstTimeMovies(liveListDetailAvailableChannels!!, openedStreamId)
                        }
                    }
                    StringDecoder.decode(
                        "ScKit-abf90e02604c9f5c52d616df45271606",
                        "ScKit-0101c8086144b5e9"
                    ) -> {
                        // The M3U key plays m3uVideoURL exactly as received from the intent.
                        if (binding?.mVideoView != null) {
                            binding?.tvSeekRight?.text = StringDecoder.decode(
                                "ScKit-7660fc1136b419cc0d0e48d77cb1c65a",
                                "ScKit-8b175499cdfdc122"
                            )
                            binding?.tvSeekLeft?.text = StringDecoder.decode(
                                "ScKit-28a52614b30ca58010a5c3ba8ea9da78",
                                "ScKit-fc9d66115b69137c"
                            )
                            release(false, false, false)
                            binding?.tvEpisodeName?.text = videoTitle
                            binding?.mVideoView?.setVideoPath(
                                m3uVideoURL,
                                true,
                                videoTitle,
                                0,
                                0,
                                "",
                                null,
                                0,
                                0,
                                currentAPPType, StringDecoder.decode(
                                    "ScKit-524c5f414eeef7ad324c464dc422aa19",
                                    "ScKit-cbe165c913d1798d"
                                )
                            )
                            if (binding?.mVideoView != null) {
                                binding?.mVideoView?.setRetryCount(0)
                                binding?.mVideoView?.setRetrying(false)
                                binding?.mVideoView?.start()
                            }
                        } else noChannelFound(
                            StringDecoder.decode(
                                "ScKit-f48a60198d0a4236af86cfd4795865c195042ba472ec91b96508eae27c91757a218f3cdf8a6ca1352e768c1c1b39c1be",
                                "ScKit-0d8b1413e9527ae5"
                            )
                        )
                    }
                    StringDecoder.decode(
                        "ScKit-97947b9c162cb8508d3de0827da7cfc0",
                        "ScKit-206823d7e3002710"
                    ) -> {
                        // Series need the episode list, copied from Common.episodeList in onCreate
                        // or onResume; when it is null or empty a message is shown instead.
                        if (liveListDetailAvailableSeries == null || liveListDetailAvailableSeries!!.isEmpty()) {
                            noChannelFound(
                                StringDecoder.decode(
                                    "ScKit-bf0d116921885738d929ae6fb9ae1991",
                                    "ScKit-b5360bb37c9be9ac"
                                )
                            )
                        } else {
                            playFirstTimeSeries(liveListDetailAvailableSeries!!, openedStreamId)
                        }
                    }
                }
            } else {

                // dfo branch: plays dfo_path directly, titled with the text after the first of a
                // marker, or the whole path when the marker is absent, since -1 plus 1 gives 0.
                binding?.llEpisodes?.visibility = View.INVISIBLE
                binding?.llNextEpisode?.visibility = View.INVISIBLE

                try {
                    dfo_FilePath = dfo_path
                    VideoInfo.myObj.currentWindowIndex = video_num
                    val filePath = dfo_FilePath.substring(
                        dfo_FilePath.indexOf(
                            StringDecoder.decode(
                                "ScKit-ee9404afab2afd3db9bbbff1f37f98bf",
                                "ScKit-e787de3c02b735c3"
                            )
                        ) + 1
                    )
                    val mEncryptionPass: String = StringDecoder.decode(
                        "ScKit-5f38adfd814759634796b04a7e359654",
                        "ScKit-c4f41ad0ebd3357d"
                    )
                    binding?.tvEpisodeName?.text = filePath
                    release(false, false, false)
                    binding?.mVideoView?.setVideoPath(
                        dfo_FilePath,
                        true,
                        filePath,
                        0,
                        0,
                        "",
                        null,
                        0,
                        0,
                        currentAPPType,
                        mEncryptionPass
                    )
                    if (binding?.mVideoView != null) {
                        binding?.mVideoView?.setRetryCount(0)
                        binding?.mVideoView?.setRetrying(false)
                        binding?.mVideoView?.start()
                    }
                } catch (e: Exception) {
                }
            }

        } else {
            // Playback is not allowed: hide the player and show the status message instead
            binding?.mVideoView?.visibility = View.GONE
            binding?.appVideoStatus?.visibility = View.VISIBLE
            binding?.appVideoStatusText?.text =
                Common.ukde(TableLayoutBinder.aW5nIGl() + TableLayoutBinder.mu()) +
                        Common.ukde(IjkListPreference.pZGV() + IjkListPreference.mv()) +
                        Common.ukde(SurfaceRenderView.bCBhdXR() + IjkListPreference.mw())
        }
    }

    private fun rotatePlayerIconsForRTL() {
        // In right-to-left locales the back and play icons are turned 180 degrees so they point
        // the mirrored way.
        if (Common.isSelectedLocaleRTL(context)) {
            binding?.ivBack?.setRotation(180f)
            binding?.ivPlay?.setRotation(180f)
        }
    }

    private fun releasePlayerAndFinishActivity() {
        // Waits 150 ms on the main looper, then either stops and releases the player, or keeps it
        // in the background when background play is enabled. It ends native profiling and finishes
        // the activity. Several paths call it, including release, saveMovieTimeOnRelease, onStop
        // and onDestroy.
        Handler(Looper.getMainLooper()).postDelayed({
            if (binding?.mVideoView != null) {
                try {
                    if (!(binding?.mVideoView?.isBackgroundPlayEnabled)!!) {
                        binding?.mVideoView?.stopPlayback()
                        binding?.mVideoView?.release(true)
                        binding?.mVideoView?.stopBackgroundPlay()
                    } else {
                        binding?.mVideoView?.enterBackground()
                    }
                    try {
                        // A missing native library raises UnsatisfiedLinkError, which is an Error,
                        // not an Exception, so it needs its own catch.
                        IjkMediaPlayer.native_profileEnd()
                    } catch (linkError: UnsatisfiedLinkError) {
                        // native player library not loaded
                    }
                } catch (e: Exception) {

                }
            }
            finish()
        }, 150)
    }

    private fun requestTVShowsInfo(seriesName: String, coverBig: String, cover: String) {
        // Searches TMDB by series name. Exactly one result uses its id. Several results use the
        // first whose name or original name equals seriesName, ignoring case; each non-matching
        // result checked before it shows the fallback cover. No result, an error or a failure
        // shows the big cover, else the small one.
        try {
            callTVShowsInfo =
                retrofitObjectTMDB()?.create(RetrofitPost::class.java)?.getTVShowsInfo(
                    AppConst.TMDB_API_KEY, seriesName
                )
            if (callTVShowsInfo != null) {
                callTVShowsInfo!!.enqueue(object : Callback<SearchTMDBTVShowsCallback?> {
                    override fun onResponse(
                        call: Call<SearchTMDBTVShowsCallback?>,
                        response: Response<SearchTMDBTVShowsCallback?>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            try {
                                if (response.body()!!.totalResults != null && response.body()!!.totalResults == 1 && response.body()!!.results != null && response.body()!!.results!![0] != null) {
                                    requestSeriesImages(
                                        response.body()!!.results!![0]?.id.toString(), coverBig, cover
                                    )
                                } else if (response.body()!!
                                        .totalResults != null && response.body()!!.totalResults!! > 1 && response.body()!!.results != null
                                ) {
                                    // The loop stops at the first matching result after starting
                                    // its image request.
                                    val tvShowsCount: Int = response.body()!!.results!!.size
                                    for (i in 0 until tvShowsCount) {

                                        if (response.body()!!.results?.get(i)?.name.equals(
                                                seriesName,
                                                ignoreCase = true
                                            ) || response.body()!!.results?.get(i)?.originalName.equals(
                                                seriesName, ignoreCase = true
                                            )
                                        ) {
                                            requestSeriesImages(
                                                response.body()!!.results?.get(i)?.id.toString(),
                                                coverBig,
                                                cover
                                            )
                                            break
                                        }
                                        if (coverBig != "") {
                                            showMovieSeriesImage(coverBig, false)
                                        } else if (cover != "") {
                                            showMovieSeriesImage(cover, false)
                                        }
                                    }
                                } else {
                                    if (coverBig != "") {
                                        showMovieSeriesImage(coverBig, false)
                                    } else if (cover != "") {
                                        showMovieSeriesImage(cover, false)
                                    }
                                }
                            } catch (ignored: Exception) {
                                if (coverBig != "") {
                                    showMovieSeriesImage(coverBig, false)
                                } else if (cover != "") {
                                    showMovieSeriesImage(cover, false)
                                }
                            }
                        } else {
                            if (coverBig != "") {
                                showMovieSeriesImage(coverBig, false)
                            } else if (cover != "") {
                                showMovieSeriesImage(cover, false)
                            }
                        }
                    }

                    override fun onFailure(call: Call<SearchTMDBTVShowsCallback?>, t: Throwable) {
                        if (coverBig != "") {
                            showMovieSeriesImage(coverBig, false)
                        } else if (cover != "") {
                            showMovieSeriesImage(cover, false)
                        }
                    }
                })
            }
        } catch (ignored: Exception) {
            if (coverBig != "") {
                showMovieSeriesImage(coverBig, false)
            } else if (cover != "") {
                showMovieSeriesImage(cover, false)
            }
        }
    }

    private fun requestSeriesImages(tmdbID: String, coverBig: String, cover: String) {
        // Asks TMDB for a show's images. The first logo's path becomes tmdbMovieNameFilePath and
        // is shown at small size, and both poster fetches reuse it afterwards. No logos, an error
        // or a failure show the big cover, else the small one.
        try {
            callSeriesImages =
                retrofitObjectTMDB()?.create(RetrofitPost::class.java)?.getSeriesImages(
                    tmdbID,
                    AppConst.TMDB_API_KEY,
                    StringDecoder.decode(
                        "ScKit-e3ed4568bb51c6050030a52cf796d874",
                        "ScKit-5e859fba0b6ce0d4"
                    )
                )
            if (callSeriesImages != null) {
                callSeriesImages!!.enqueue(object : Callback<TMDBMovieImageCallback?> {
                    override fun onResponse(
                        call: Call<TMDBMovieImageCallback?>,
                        response: Response<TMDBMovieImageCallback?>
                    ) {
                        if (response.isSuccessful && response.body() != null && response.body()!!.logos != null && response.body()!!.logos!!
                                .isNotEmpty()
                        ) {
                            val count = if (response.body()!!.logos != null) response.body()!!.logos!!.size else 0
                            if (count >= 0) tmdbMovieNameFilePath =
                                response.body()!!.logos!![0]?.filePath
                                    .toString()
                            showMovieSeriesImage(tmdbMovieNameFilePath, true)
                        } else {
                            if (coverBig != "") {
                                showMovieSeriesImage(coverBig, false)
                            } else if (cover != "") {
                                showMovieSeriesImage(cover, false)
                            }
                        }
                    }

                    override fun onFailure(call: Call<TMDBMovieImageCallback?>, t: Throwable) {
                        if (coverBig != "") {
                            showMovieSeriesImage(coverBig, false)
                        } else if (cover != "") {
                            showMovieSeriesImage(cover, false)
                        }
                    }
                })
            }
        } catch (ignored: Exception) {
            if (coverBig != "") {
                showMovieSeriesImage(coverBig, false)
            } else if (cover != "") {
                showMovieSeriesImage(cover, false)
            }
        }
    }

    private fun retrofitObject(): Retrofit? {
        // Builds the server Retrofit once from the saved MAG server URL. A scheme prefix is added
        // unless the URL already starts with it or with a second prefix, a slash is added when the
        // URL lacks a given ending, and the result is stored in
        // AppConst.SERVER_URL_FOR_MULTI_USER. Retrofit rejects a base URL that is empty or does
        // not end in a slash; that exception is caught and null is returned.
        var result: Retrofit? = null
        var baseUrl: String?
        try {
            baseUrl = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, "")
        } catch (ignored: Exception) {
            return null
        }
        val https = StringDecoder.decode(
            "ScKit-16cd13c7b1ed64594f9eed016f9e8d50",
            "ScKit-52101b5925b26ae1"
        )
        try {
            if (baseUrl != null && !baseUrl.startsWith(https) && !baseUrl.startsWith(
                    StringDecoder.decode(
                        "ScKit-077df5d0066211ba59aa7b22c0846ac6",
                        "ScKit-52101b5925b26ae1"
                    )
                )
            ) {
                baseUrl = https + baseUrl
            }
            if (baseUrl != null && !baseUrl.endsWith(
                    StringDecoder.decode(
                        "ScKit-cf2dc4ff429f46d0c120ed8ca0fab513",
                        "ScKit-52101b5925b26ae1"
                    )
                )
            ) {
                baseUrl = baseUrl + "/"
            }
            AppConst.SERVER_URL_FOR_MULTI_USER = baseUrl ?: ""
            // The client and Retrofit are built once and reused. Later calls still update
            // AppConst.SERVER_URL_FOR_MULTI_USER but keep the Retrofit built from the first URL.
            if (okHttpClient == null) {
                okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
            }
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl ?: "")
                    .client(okHttpClient!!)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            result = retrofit
        } catch (ignored: Exception) {

        }
        return result
    }

    private fun saveMovieTimeOnRelease(position: Int, isMovieCompleted: Boolean) {
        // Saves or clears movie progress before the player is released. A completed movie removes
        // its Firebase entry. Otherwise the position and duration go to
        // updateRecentlyWatchedMovieStatusInFirebase when the stream id and position are known.
        // Either way it ends with releasePlayerAndFinishActivity.
        val lookupKey = StringDecoder.decode(
            "ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef"
        )
        var movieTime: Long
        var selectedMovie: LiveStreamsDBModel
        var currentMovieTime: Long
        var totalMovieTime: Long
        if (isMovieCompleted) {
            try {
                selectedMovie = Common.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                    VideoInfo.myObj.streamid.toString(), lookupKey
                )!!
                deleteRecentlyWatchedMovieStatusInFirebase(selectedMovie.streamId!!)
            } catch (e: Exception) {
            }
        } else {
            // position 0 also stores the seek time in preferences. release always passes 1, so
            // from there only the Firebase path runs.
            if (position == 0) {
                movieTime = binding?.mVideoView?.currentPosition?.toLong()!!
                val editor = loginPreferencesSharedPref?.edit()
                editor?.putString(AppConst.LOGIN_PREF_CURRENT_SEEK_TIME, movieTime.toString())
                    ?.apply()
            } else {
                movieTime = binding?.mVideoView?.currentPosition?.toLong()!!
            }
            if (binding?.mVideoView != null) {
                // Skips the save when the stream id is -1 or the position is -1 or 0, e.g. for a
                // player that never started.
                if (VideoInfo.myObj.streamid != -1 && movieTime != -1L && movieTime != 0L) {
                    selectedMovie =
                        Common.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                            VideoInfo.myObj.streamid.toString(), lookupKey
                        )!!
                    // Duration is turned from milliseconds into whole seconds, e.g. 5400500
                    // becomes 5400.
                    totalMovieTime =
                        (binding?.mVideoView!!.duration / 1000).toLong()
                    currentMovieTime = movieTime
                    val streamId = selectedMovie.streamId
                    val imgUrl = selectedMovie.streamIcon
                    updateRecentlyWatchedMovieStatusInFirebase(
                        streamId!!, totalMovieTime, imgUrl!!, currentMovieTime
                    )
                }
            }
        }

        releasePlayerAndFinishActivity()
    }

    private fun showCurrentSeasonEpisodes() {
        // Hides the header and footer and slides the episodes box up. If
        // currentPlayingSeasonEpisodes found episodes, it fills the box with a horizontal list of
        // them and publishes that list as Common.currentSeasonEpisodeList for the adapter. With an
        // empty list the box opens without new content.
        temp = true
        binding?.llPlayerHeaderFooter?.visibility = View.GONE
        binding?.rlEpisodesBox?.startAnimation(episodesBoxSlideUp)
        binding?.rlEpisodesBox?.visibility = View.VISIBLE
        if (currentSeasonEpisodeList.size > 0) {
            Common.currentSeasonEpisodeList = currentSeasonEpisodeList
            binding?.tvCurrentSeason?.text = resources
                .getString(R.string.season_number) + StringDecoder.decode(
                "ScKit-09d87829236fc306f50a219388d0ffdd",
                "ScKit-67aa98e7a7d65081"
            ) +
                    currentSeasonEpisodeList[0].seasonNumber
            binding?.tvEpisodes?.text = (StringDecoder.decode(
                "ScKit-aed2ae0442d974c63df25857da330c95",
                "ScKit-67aa98e7a7d65081"
            ) +
                    currentSeasonEpisodeList.size + ")")
            // Finds the row of the playing episode by comparing ids as strings.
            for (i in currentSeasonEpisodeList.indices) {
                if (currentSeasonEpisodeList[i].id == currentProgramStreamID.toString()) {
                    positionToSelect = i
                    break
                }
            }
            try {
                val seriesEpisodesPlayerAdapter = SeriesEpisodesPlayerAdapter(
                    this@BravovikPlayerIJK,
                    Common.currentSeasonEpisodeList
                )
                binding?.rvEpisodes?.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL, false
                )
                binding?.rvEpisodes?.adapter = seriesEpisodesPlayerAdapter
            } catch (ae: Exception) {
            }
        }
    }

    // Builds the now/next program lists, the EPG source status and the progress of the running program
    internal fun showEPGAsync(channelId: String?): HashMap<String, ArrayList<String>> {
        // Returns three lists under keys from StringDecoder. programList holds the now title, its
        // time range and description at 0 to 2, and the next program at 3 to 5. programListTemp
        // holds one status entry. percentageList holds the elapsed percent. Only the first
        // currently visible event is used; the loop then breaks.
        var timeFormat = Common.getTimeFormat(context!!)
        programTimeFormat = SimpleDateFormat(timeFormat, Locale.US)
        val programList = ArrayList<String>()
        val programListTemp = ArrayList<String>()
        val percentageList = ArrayList<String>()
        val categoryMap = HashMap<String, ArrayList<String>>()
        var auto_id = Common.liveStreamDBHandler?.activeEPGSource
        var isEPGSourceProcessing = false
        // The first active EPG source decides the status: a status containing
        // AppConst.PROCESSING_STATUS adds one entry, and every other case adds another.
        if (auto_id != null && auto_id.size > 0) {
            val sourceId = auto_id[0].idAuto.toString()
            var importStatusModel = Common.liveStreamDBHandler
                ?.getdateDBStatus(
                    StringDecoder.decode(
                        "ScKit-aece11800bb63c5d770e6227ba64ecf8",
                        "ScKit-ec10967055fc0ab3"
                    ), sourceId
                )
            if (importStatusModel != null) {
                if (importStatusModel.status != "") {
                    if (importStatusModel.status!!
                            .contains(AppConst.PROCESSING_STATUS)
                    ) {
                        programListTemp.add(
                            0, StringDecoder.decode(
                                "ScKit-cb02d25972d5c9e1456bd68ce2cd82a5",
                                "ScKit-ec10967055fc0ab3"
                            )
                        )
                        isEPGSourceProcessing = true
                    }
                }
            }
        }
        if (!isEPGSourceProcessing) {
            programListTemp.add(
                0, StringDecoder.decode(
                    "ScKit-f33ab52b90d0fa1b82f715985ff5e409",
                    "ScKit-ec10967055fc0ab3"
                )
            )
        }
        if (channelId != null && channelId != "") {
            val epgList: ArrayList<XMLTVProgrammePojo>? =
                Common.liveStreamDBHandler?.getEPG(channelId)
            if (epgList != null && epgList.isNotEmpty()) {
                for (i in epgList.indices) {
                    val startTime = epgList[i].start
                    val endTime = epgList[i].stop
                    val title = epgList[i].title
                    val description = epgList[i].desc
                    val startMillis = Common.epgTimeConverter(startTime, context)
                    val endMillis = Common.epgTimeConverter(endTime, context)

                    if (Common.isEventVisible(startMillis, endMillis, context)) {
                        var finished = Common.getPercentageLeft(
                            startMillis, endMillis, context
                        )
                        val timeSeparator = StringDecoder.decode(
                            "ScKit-7d24402ba2f824ebf824b93ea01d4e51",
                            "ScKit-ec10967055fc0ab3"
                        )
                        // getPercentageLeft becomes elapsed percent, e.g. 30 left gives 70. When 0
                        // or 100 is left, the now entries are left out.
                        if (finished != 0) {
                            finished = 100 - finished
                            if (finished != 0) {
                                if (title != null && title != "") {
                                    percentageList.add(0, finished.toString())
                                    programList.add(
                                        0, resources
                                            .getString(R.string.now) + " " + title
                                    )
                                    programList.add(
                                        1, programTimeFormat?.format(startMillis) + timeSeparator +
                                                programTimeFormat?.format(endMillis)
                                    )
                                    programList.add(2, description ?: "")
                                }
                            }
                        }

                        //Next program
                        if (i + 1 < epgList.size) {
                            val nextStartTime = epgList[i + 1].start
                            val nextEndTime = epgList[i + 1].stop
                            val nextTitle = epgList[i + 1].title
                            val nextDescription = epgList[i + 1].desc
                            val nextStartMillis = Common.epgTimeConverter(nextStartTime, context)
                            val nextEndMillis = Common.epgTimeConverter(nextEndTime, context)
                            // The next entries need the same condition on the converted value,
                            // e.g. 70 elapsed leaves 30, both non-zero. They are only added after
                            // the now entries, since insertion at index 3 needs three items before
                            // it.
                            if (finished != 0 && 100 - finished != 0) {
                                if (title != null && title != "") {
                                    programList.add(
                                        3, context?.resources?.getString(R.string.next) + " " + nextTitle
                                    )
                                    programList.add(
                                        4, programTimeFormat?.format(nextStartMillis)
                                                + timeSeparator + programTimeFormat?.format(nextEndMillis)
                                    )
                                    programList.add(5, nextDescription ?: "")
                                }
                            }
                        }
                        break
                    }
                }
            }
        }
        categoryMap[StringDecoder.decode(
            "ScKit-2be78418acebac807d4048bb20475856",
            "ScKit-86e9e053a807dbc8"
        )] = programList
        categoryMap[StringDecoder.decode(
            "ScKit-26e63c56340f4ff43ae58587f130c91e",
            "ScKit-70561dee9a721795"
        )] =
            programListTemp
        categoryMap[StringDecoder.decode(
            "ScKit-fdb521f8d75c42254b7cb4288c39bc59",
            "ScKit-70561dee9a721795"
        )] = percentageList
        return categoryMap
    }

    fun showMovieSeriesImage(movieSeriesImgUrl: String, bTmdbImage: Boolean) {
        // Loads one image with Glide. A TMDB logo path gets the small TMDB image base URL and goes
        // into ivMovieTitleImage; any other URL goes into ivMoviePosterBox. On success the poster
        // box appears with only the matching image visible; on failure the box is hidden and
        // pending poster runs are cancelled. An empty URL does nothing. Returning false lets Glide
        // still set the image on its target.
        try {
            if (movieSeriesImgUrl.isNotEmpty()) {
                binding?.ivMoviePosterBox?.visibility = View.VISIBLE
                binding?.ivMovieTitleImage?.visibility = View.VISIBLE
                val requestBuilder: RequestBuilder<Drawable> =
                    if (bTmdbImage) {
                        Glide.with(this).load(AppConst.TMDB_IMAGE_BASE_URL_SMALL + movieSeriesImgUrl)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    stopSeasonPosterRunnable()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (binding?.rlMoviePosterBox != null) {
                                        binding?.rlMoviePosterBox?.visibility = View.VISIBLE

                                        binding?.ivMoviePosterBox?.visibility = View.GONE
                                        binding?.ivMovieTitleImage?.visibility = View.VISIBLE
                                    }
                                    return false
                                }
                            })
                    } else {
                        Glide.with(this).load(movieSeriesImgUrl)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    stopSeasonPosterRunnable()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (binding?.rlMoviePosterBox != null) {
                                        binding?.rlMoviePosterBox?.visibility = View.VISIBLE

                                        binding?.ivMoviePosterBox?.visibility = View.VISIBLE
                                        binding?.ivMovieTitleImage?.visibility = View.GONE
                                    }
                                    return false
                                }
                            })
                    }
                requestBuilder.into(if (bTmdbImage) binding?.ivMovieTitleImage!! else binding?.ivMoviePosterBox!!)
            }
        } catch (ignored: Exception) {

        }
    }

    private fun showSettingsBox() {
        // Slides the settings box in only when it is GONE, then moves focus to its back button.
        if ((binding?.rlSettingsBox != null) && (binding?.rlSettingsBox?.visibility == View.GONE)) {
            binding?.rlSettingsBox?.startAnimation(settingsBoxFadeIn)
            binding?.rlSettingsBox?.visibility = View.VISIBLE
            binding?.ivBackSettings?.requestFocus()
        }
    }

    /** Returns 1 if the stream is in the recent movies list, else 0. */
    private fun streamCheckFun(openedStreamId: String): Int {
        // Stops at the first entry whose streamID equals the id; a failed cast or access leaves
        // the result at 0.
        var j = 0
        try {
            val i = AppConst!!.movieRecentList.size
            var bReturn = false
            var k = 0
            while (true) {
                if (k >= i) {
                    break
                }
                val continueWatchingItem: ContinueWatchingMoviesSeriesClass =
                    AppConst!!.movieRecentList[k] as ContinueWatchingMoviesSeriesClass
                if (continueWatchingItem.streamID == openedStreamId) {
                    bReturn = true
                    break
                }
                k++
            }
            if (bReturn) {
                j = 1
            }
        } catch (ignored: Exception) {

        }
        return j
    }


    private fun toggleHeaderAndFooter() {
        // Clears any pending hide first, then hides the visible controls, or shows them with a
        // fresh 5-second auto-hide.
        stopHeaderFooterRunnable()
        if (binding?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
            hideHeaderFooter()
        } else {
            showHeaderFooter()
            autoHideAfterFewSeconds(5000)
        }
    }

    fun checkIfAutoPlayIsVisible(): Boolean {
        // While the next-episode popup shows, showHeaderFooter and stopHeaderFooterRunnable both
        // return without acting.
        return binding?.autoPlayPopupLayout?.rlNextEpisode?.visibility == View.VISIBLE
    }

    fun checkLoaderisVisible(): Boolean {
        return (
                (binding?.appVideoLoading != null) && (binding?.appVideoLoading?.visibility == View.VISIBLE)
                )
    }

    fun clearAudioVideoSubtitlePrefs() {
        // Removes the three saved track choices. onCreate and the next-episode click call it
        // before a new stream starts.
        try {
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_AUDIO_TRACK)?.apply()
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_VIDEO_TRACK)?.apply()
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_SUBTITLE_TRACK)
                ?.apply()
        } catch (ignored: Exception) {
        }
    }

    // Cancels a running lookup, then loads the current and next programme for the channel.
    fun fetchEPGFromDB(currentEpgChannelID: String?) {
        try {
            // Cancelling the running job first keeps an older, slower load from overwriting the
            // text of a newer channel.
            if (fetchEPGFromDBJOB?.isActive == true) {
                fetchEPGFromDBJOB?.cancel()
                fetchEPGFromDBJOB?.cancelChildren()
            }
        } catch (e: Exception) {
        }
        if (currentEpgChannelID != null && currentEpgChannelID.isNotEmpty()) {
            // Runs on the main dispatcher so the placeholders and results update views on the UI
            // thread, while Common.loadEpgInfo runs on the IO dispatcher.
            fetchEPGFromDBJOB = lifecycleScope.launch(Dispatchers.Main) {
                loadingEPGData()
                var map: HashMap<String, ArrayList<Any>>? = null
                withContext(Dispatchers.IO) {
                    map = Common.loadEpgInfo(this@BravovikPlayerIJK, currentEpgChannelID)
                }
                try {
                    // Gives up, leaving the placeholders, unless the first key's list starts with
                    // an expected value and the second key's list is not empty. That second list
                    // holds the now title at 0, its time at 1, the next title at 3 and its time at
                    // 4.
                    if (map!![StringDecoder.decode("ScKit-05d72ca8c0207c85c0828e4c2b897f19", "ScKit-70145634668cb76b")] == null)
                        return@launch
                    if (map!![StringDecoder.decode("ScKit-05d72ca8c0207c85c0828e4c2b897f19", "ScKit-70145634668cb76b")]!![0] == null)
                        return@launch
                    if (map!![StringDecoder.decode("ScKit-05d72ca8c0207c85c0828e4c2b897f19", "ScKit-70145634668cb76b")]!![0] != StringDecoder.decode("ScKit-0751b2d562d388c245ded5a837089f37", "ScKit-70145634668cb76b"))
                        return@launch
                    if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")] == null)
                        return@launch
                    if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!!.size <= 0)
                        return@launch

                    try {
                        // A third key holds the progress percent at index 0, read through toString
                        // and toInt; any failure leaves the bar as it was.
                        if (map!![StringDecoder.decode("ScKit-7f517d86a03e35e5114ae3f75974c1a1", "ScKit-70145634668cb76b")] != null) {
                            if (map!![StringDecoder.decode("ScKit-7f517d86a03e35e5114ae3f75974c1a1", "ScKit-70145634668cb76b")]!![0] != null)
                                binding?.progressBar?.progress = map!![StringDecoder.decode("ScKit-7f517d86a03e35e5114ae3f75974c1a1", "ScKit-70145634668cb76b")]!![0]!!.toString().toInt()
                            else
                                binding?.progressBar?.progress = 0
                        }
                    } catch (e: Exception) {
                    }

                    try {
                        if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![0] != null)
                            binding?.tvCurrentProgram?.text = map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![0] as String?
                        else
                            binding?.tvCurrentProgram?.text = resources.getString(R.string.now_program_found)

                    } catch (e: Exception) {
                        try {
                            binding?.tvCurrentProgram?.text = resources.getString(R.string.now_program_found)
                        } catch (e: Exception) {
                            return@launch
                        }
                    }

                    try {
                        try {
                            if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![1] != null)
                                binding?.tvCurrentTime?.text = map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![1] as String?
                            else
                                binding?.tvCurrentTime?.text = ""
                        } catch (e: Exception) {
                            binding?.tvCurrentTime?.text = ""
                        }

                        try {
                            if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![3] != null)
                                binding?.tvNextProgram?.text = map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![3] as String?
                            else
                                binding?.tvNextProgram?.text = resources.getString(R.string.now_program_found)
                        } catch (e: Exception) {
                            binding?.tvNextProgram?.text = resources.getString(R.string.now_program_found)
                        }

                        try {
                            if (map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![4] != null)
                                binding?.tvNextProgramTime?.text = map!![StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b")]!![4] as String?
                            else
                                binding?.tvNextProgramTime?.text = ""
                        } catch (e: Exception) {
                            binding?.tvNextProgramTime?.text = ""
                        }

                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }


            }

        } else {
            // Without a channel id, both program lines show the not-found text at once and no job
            // starts.
            binding?.tvCurrentProgram?.text = resources.getString(R.string.now_program_found)
            binding?.tvNextProgram?.text = resources.getString(R.string.now_program_found)
        }
    }

    // Position of the episode whose id equals num, or 0 when none matches.
    fun getIndexOfSeries(allMovies: List<GetEpisdoeDetailsCallback>?, num: Int?): Int {
        // allMovies and each id are forced with !!. e.g. ids 11, 12, 13 with num 12 give 1, and
        // num 99 gives 0.
        for (i in allMovies?.indices!!) {
            if (Common.parseIntZero(allMovies[i]?.id!!) == num) {
                return i
            }
        }
        return 0
    }

    /*Minimize Player*/
    fun minimize() {
        // Hides the controls at once, then enters picture-in-picture with the aspect ratio of the
        // rendered video, e.g. a 1920 by 1080 render gives 1920/1080. When the render size is 0,
        // or building the params throws, the view's own width and height are used. Only runs on
        // API 26 and newer. Every caller wraps it in a try.
        if (null == binding?.mVideoView) return
        autoHideAfterFewSeconds(0)
        val rational = if (binding?.mVideoView?.renderViewWidth() != 0 && binding?.mVideoView?.renderViewHeight() != 0) Rational(
            binding?.mVideoView?.renderViewWidth()!!,
            binding?.mVideoView?.renderViewHeight()!!
        ) else Rational(binding?.mVideoView?.width!!, binding?.mVideoView?.height!!)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                mPictureInPictureParamsBuilder!!.setAspectRatio(rational).build()
                enterPictureInPictureMode(mPictureInPictureParamsBuilder!!.build())
            } catch (exception: Exception) {
                val rational1 = Rational(binding?.mVideoView?.width!!, binding?.mVideoView?.height!!)
                mPictureInPictureParamsBuilder!!.setAspectRatio(rational1).build()
                enterPictureInPictureMode(mPictureInPictureParamsBuilder!!.build())
            }
        }
    }

    fun noChannelFound(message: String?) {
        // Hides the controls and shows the message in the status view; playback is not stopped
        // here.
        hideHeaderFooter()
        binding?.appVideoStatus?.visibility = View.VISIBLE
        binding?.appVideoStatusText?.text = message
    }

    /*
     * Click handling for the player controls: play and pause, seek, episode switching, speed, crop,
     * and the lock and unlock overlay. Members used here and declared elsewhere in the class:
     *   private fun autoHideAfterFewSeconds(i: Int)
     *   private fun backPressed()
     *   private fun currentPlayingSeasonEpisodes()
     *   private fun hideHeaderFooter()
     *   private fun isSeriesStreamAvailableInRecentWatchFirebase(episode_id: String): Int
     *   private fun next()
     *   private fun playbackSpeedPopUp()
     *   private fun showSettingsBox()
     *   fun clearAudioVideoSubtitlePrefs()
     *   fun showHeaderFooter()
     *   fun showSeasonPosterRunnable(i: Int)
     *   fun stopHeaderFooterRunnable()
     *   fun stopSeasonPosterRunnable()
     *   fun updateRecentlyWatchedSeriesStatusInFirebase(s: String, l: Long, z1: Boolean, z2: Boolean)
     */

    override fun onClick(v: View) {
        // Play starts the player only when it is prepared; before that, the tap just shows the
        // controls with the play button focused and a 5-second hide.
        if (v.id == R.id.iv_play) {
            //ivPlay
            val isPrepared = (binding?.mVideoView != null && binding?.mVideoView!!.playerIsPrepared)
            stopHeaderFooterRunnable()
            showHeaderFooter()
            if (isPrepared) {
                // After play, the controls hide after 1 second instead of 5, so they clear quickly
                // once the video runs.
                autoHideAfterFewSeconds(1000)
                binding?.mVideoView?.start()
                binding?.mVideoView?.UpdateProgressTime()
                binding?.ivPlay?.visibility = View.GONE
                binding?.ivPause?.visibility = View.VISIBLE
                binding?.ivPause?.requestFocus()
                // Playback resumed, so any pending or visible poster is removed.
                stopSeasonPosterRunnable()
            } else {
                autoHideAfterFewSeconds(5000)
                binding?.ivPlay?.visibility = View.VISIBLE
                binding?.ivPlay?.requestFocus()
            }
        } else if (v.id == R.id.iv_pause) {
            //ivPause
            stopHeaderFooterRunnable()
            showHeaderFooter()
            binding?.mVideoView?.pause()
            binding?.mVideoView?.UpdateProgressTime()
            binding?.ivPause?.visibility = View.GONE
            binding?.ivPlay?.visibility = View.VISIBLE
            binding?.ivPlay?.requestFocus()

            // Schedules the poster for 10 seconds later only when the player is prepared and
            // paused. The stop first removes an earlier pending run, so only one is queued.
            if (binding?.mVideoView != null && binding?.mVideoView!!.playerIsPrepared && !binding?.mVideoView!!.isPlaying()) {
                stopSeasonPosterRunnable()
                showSeasonPosterRunnable(10000)
            }
        } else if (v.id == R.id.ll_back_click || v.id == R.id.iv_back) {
            //llBackClick, ivBack
            backPressed()
        } else if (v.id == R.id.iv_back_episodes || v.id == R.id.iv_back_settings) {
            //ivBackEpisodes, ivBackSettings
            backPressed()
        } else if (v.id == R.id.hp_seekbar) {
            //hpSeekbar
            binding?.mVideoView?.seekTo(binding?.mVideoView?.newSeekPosition ?: 0)
            binding?.mVideoView?.start()
            if (isSeekbarValueChanged) isSeekbarValueChanged = false

            stopHeaderFooterRunnable()
            hideHeaderFooter()
        } else if (v.id == R.id.ll_audio_subtitle_settings_click || v.id == R.id.iv_audio_subtitle_track) {
            //llAudioSubtitleSettingsClick, ivAudioSubtitleTrack
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            showSettingsBox()
        } else if (v.id == R.id.iv_hp_play_from_beginning) {
            //ivHPPlayFromBeginning
            if (binding?.mVideoView == null || (binding?.mVideoView != null && !binding?.mVideoView!!.playerIsPrepared)) return
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            binding?.mVideoView?.seekTo(0)
            binding?.mVideoView?.start()
        } else if (v.id == R.id.ll_episodes) {
            //llEpisodes
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            // The season list is rebuilt now, and the box opens 200 ms later, after the controls
            // have started hiding.
            currentPlayingSeasonEpisodes()
            Handler(Looper.getMainLooper()).postDelayed(OpenSeasonEpisodesRunnable(this), 200)
        } else if (v.id == R.id.ll_crop) {
            //llCrop
            stopHeaderFooterRunnable()
            autoHideAfterFewSeconds(5000)

            stopSeasonPosterRunnable()
            // Crop changes the view's aspect mode and keeps the controls up for 5 more seconds.
            binding?.mVideoView?.toggleAspectRatio()
        } else if (v.id == R.id.ll_playback_speed) {  //llPlaybackSpeed
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            playbackSpeedPopUp()
        } else if (v.id == R.id.ll_next_episode) { //llNextEpisode
            if (type == StringDecryptor.decrypt(
                    "ScKit-d49e41073c7f5c79b28a19cbe3c88c0e",
                    "ScKit-049d74bed9551484"
                )
            ) return
            var mCurrentPosition: Long
            val currentPlayingVideo = VideoInfo.myObj

            // Save the progress of the episode being left before switching
            try {
                // true for isToClearOtherEpisode marks the series' other recent episodes with a
                // separate status. The write only happens while AppConst.isStreamPlaying is set.
                if (currentPlayingVideo.episodeId != null) {
                    mCurrentPosition = binding?.mVideoView?.currentPosition ?: 0L
                    updateRecentlyWatchedSeriesStatusInFirebase(
                        currentPlayingVideo.episodeId ?: "", mCurrentPosition, true, false
                    )
                }
            } catch (e: Exception) {
            }
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            // next moves currentWindowIndex forward, wrapping to 0 after the last series episode,
            // and the new index is read back right after.
            next()
            binding?.hpSeekbar?.progress = 0
            mCurrentPosition = 0.toLong()
            val currentWindowIndex = currentPlayingVideo.currentWindowIndex
            var duration = 0

            if (type == StringDecryptor.decrypt(
                    "ScKit-d49e41073c7f5c79b28a19cbe3c88c0e",
                    "ScKit-049d74bed9551484"
                )
            ) {

            } else if (type == StringDecryptor.decrypt(
                    "ScKit-97947b9c162cb8508d3de0827da7cfc0",
                    "ScKit-206823d7e3002710"
                )
            ) {
                // Needs at least two episodes. With one, replayVideo is false and nothing new
                // starts, but the track choices are still cleared and the index is still saved.
                if (liveListDetailAvailableSeries != null && (liveListDetailAvailableSeries!!.size > 1)) {

                    if (currentWindowIndex <= liveListDetailAvailableSeries!!.size - 1) {
                        val lastEpisode = (currentWindowIndex
                                == liveListDetailAvailableSeries!!.size - 1)
                        // The button hides when the new episode is the last one, e.g. index 9 in a
                        // list of 10.
                        if (lastEpisode) {
                            binding?.llNextEpisode?.visibility = View.GONE
                        } else binding?.llNextEpisode?.visibility = View.VISIBLE

                        videoTitle = liveListDetailAvailableSeries!![currentWindowIndex]?.title
                            ?: ""
                        container_extension =
                            liveListDetailAvailableSeries!![currentWindowIndex]?.containerExtension
                                ?: ""
                        num = liveListDetailAvailableSeries!![currentWindowIndex]?.id ?: ""

                        // Read from the view before the new path is set, so it is the duration of
                        // the episode being left; the resume branch only replaces it when it is 0.
                        duration = (binding?.mVideoView?.duration ?: 0) / 1000

                        currentSeasonNumOfPlayingEpisode =
                            liveListDetailAvailableSeries!![currentWindowIndex]?.seasonNumber
                                ?: 0

                        // The new episode's id becomes video_num, openedStreamId and episode_id,
                        // keeping all three in step.
                        video_num = Common.parseIntZero(num)
                        openedStreamId = Common.parseIntZero(num)
                        episode_id = liveListDetailAvailableSeries!![currentWindowIndex]?.id ?: ""
                        binding?.tvEpisodeName?.text = videoTitle

                        replayVideo = true
                    } else {
                        replayVideo = false
                    }
                } else {
                    replayVideo = false
                }
            }
            clearAudioVideoSubtitlePrefs()
            // Only a found episode starts: 0 from the recent-list check starts it fresh, 1 resumes
            // it.
            if (replayVideo) {
                var elapsedTime = 0.toLong()
                val watchTimeStatus =
                    isSeriesStreamAvailableInRecentWatchFirebase(
                        episode_id
                    )
                if (watchTimeStatus == 0) {
                    binding?.mVideoView?.setProgress(false)
                    binding?.mVideoView?.setRetryCount(0)
                    binding?.mVideoView?.setRetrying(false)
                    val filePath =
                        Uri.parse(mFilePath + openedStreamId + "." + container_extension).toString()
                    binding?.mVideoView?.setVideoPath(
                        filePath,
                        true,
                        videoTitle,
                        0,
                        openedStreamId,
                        typeofStream,
                        liveListDetailAvailableChannels_Temp,
                        currentWindowIndex,
                        video_num,
                        currentAPPType,
                        StringDecryptor.decrypt(
                            "ScKit-295afba69c7c58781cee433c1a91b165",
                            "ScKit-117c9fd9cf78ac0d"
                        )
                    )
                    binding?.mVideoView?.start()

                } else if (watchTimeStatus > 0) {
                    // Resume from the position stored in the recently watched list
                    try {
                        val currentObt = AppConst.seriesRecentList.filter {
                            it != null && it.episodeID == episode_id
                        }
                            .getOrNull(0)
                        if (currentObt != null) {
                            // Saved seconds become milliseconds for the seekbar, e.g. 90 becomes
                            // 90000.
                            elapsedTime = currentObt.episodeElapsedTime
                            mCurrentPosition =
                                TimeUnit.SECONDS.toMillis(currentObt.episodeElapsedTime)

                            if (duration == 0) {
                                duration =
                                    currentObt.episodeTotalDuration.toInt()
                                try {
                                    openedStreamDuration = duration
                                } catch (ex: Exception) {
                                }
                            }
                        }
                    } catch (ex: Exception) {
                    }
                    if (binding?.mVideoView != null) {
                        currentPlayingVideo.settimeElapsed(mCurrentPosition)
                        binding?.mVideoView?.setProgress(true)
                        binding?.mVideoView?.setCurrentPositionSeekbar(mCurrentPosition.toInt())
                        var percentage = 0
                        try {
                            // e.g. 2970 of 3000 seconds gives 99, so the seekbar goes back to 0.
                            percentage = (elapsedTime.toFloat() / duration * 100).roundToInt()
                        } catch (ex: java.lang.Exception) {
                        }
                        if (percentage >= 99) binding?.mVideoView?.setCurrentPositionSeekbar(
                            0
                        )
                        binding?.mVideoView?.setRetryCount(0)
                        binding?.mVideoView?.setRetrying(false)
                        val filePath =
                            Uri.parse(mFilePath + openedStreamId + "." + container_extension)
                                .toString()
                        binding?.mVideoView?.setVideoPath(
                            filePath,
                            true,
                            videoTitle,
                            0,
                            openedStreamId,
                            typeofStream,
                            liveListDetailAvailableChannels_Temp,
                            currentWindowIndex,
                            video_num,
                            currentAPPType,
                            StringDecryptor.decrypt(
                                "ScKit-1f49335563fd0d0e10fef02266cd50c1",
                                "ScKit-cb0776fbc93fec9c"
                            )
                        )
                        binding?.mVideoView?.start()
                    }
                }
                // VideoInfo.myObj is pointed at the new episode so the saves and poster code
                // follow it.
                if (type == StringDecryptor.decrypt(
                        "ScKit-97947b9c162cb8508d3de0827da7cfc0",
                        "ScKit-206823d7e3002710"
                    )
                ) {
                    currentPlayingVideo.episodeId = episode_id
                    Common.episodeList = liveListDetailAvailableSeries
                    currentPlayingVideo.setstreamid(
                        Common.parseIntZero(
                            liveListDetailAvailableSeries?.get(currentWindowIndex)?.id
                                ?: ""
                        )
                    )
                    currentPlayingVideo.availableSeries = liveListDetailAvailableSeries
                }
                currentPlayingVideo.currentWindowIndex = currentWindowIndex
            }
            if (type == StringDecryptor.decrypt(
                    "ScKit-97947b9c162cb8508d3de0827da7cfc0",
                    "ScKit-206823d7e3002710"
                )
            ) {
                currentProgramStreamID = Common.parseIntZero(
                    liveListDetailAvailableSeries?.get(currentWindowIndex)?.id ?: ""
                )
            }
            val editor = loginPreferencesSharedPref?.edit() ?: return
            editor.putString(
                AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION,
                currentWindowIndex.toString()
            ).apply()
        } else if (v.id == R.id.ll_hp_lock_click) {   //llHPLockClick
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            // Lock is a companion flag, so while it is set, showHeaderFooter,
            // autoHideAfterFewSeconds and stopHeaderFooterRunnable all return early.
            lockEnabled = true
            binding?.mVideoView?.showLockUnlock()
            binding?.mVideoView?.autoHideLockUnlockAfterFewSecondsMobile(3000)
        } else if (v.id == R.id.iv_unlock_button) {   //ivUnlockButton
            stopHeaderFooterRunnable()
            lockEnabled = false
            // Unlock hides the lock bar, shows the controls through the view and hides them again
            // after 3 seconds.
            binding?.llScreenLocked?.startAnimation(trans_top_out)
            binding?.llScreenLocked?.visibility = View.GONE
            binding?.mVideoView?.showHeaderFooter()
            binding?.mVideoView?.autoHideAfterFewSecondsMobile(3000)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustFullScreen(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the binding is inflated and lockEnabled reset first; the billing check
        // decides whether the player is set up at all; preferences, Firebase, the native library
        // and extras are read before initializeVariables and setActivity; playingFromOnCreate runs
        // only after the episode list, app type and default speed are set.
        super.onCreate(savedInstanceState)
        context = this@BravovikPlayerIJK
        binding = BravovikPlayerIjkVodSeriesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        lockEnabled = false
        // With AppConst.k12ee43cdsaceew32ljhlk1312c3c2DQff false, nothing beyond the binding is
        // set up.
        if (AppConst.k12ee43cdsaceew32ljhlk1312c3c2DQff) {
            loginPreferencesSharedPref_billing_p =
                getSharedPreferences(AppConst.LOGIN_PREF_BILLING_P, 0)
            if (intent != null && intent.hasExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"))) {
                type = intent.getStringExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"))!!
            }
            // This start is no new request to a player already open, so onResume leaves it alone.
            intent?.putExtra(StringDecoder.decode("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"), false)
            // Playback needs Common.getBillingP to return true or the type to equal the key
            // compared here. Otherwise the purchase screen opens and this activity stays
            // underneath it.
            if (Common.getBillingP(loginPreferencesSharedPref_billing_p)!! || type == StringDecoder.decode("ScKit-4ed3d9faea41225bed4ba01aa9f3e0fb", "ScKit-66e2836a5aa612bc")) {
                loginPreferencesSharedPref = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                try {
                    ref = FirebaseDatabase.getInstance().reference
                } catch (_: Exception) {
                }
                picture_in_pic = Common.getPicInPic(context!!)
                programTimeFormat =
                    SimpleDateFormat(Common.getTimeFormat(this@BravovikPlayerIJK), Locale.US)
                if (picture_in_pic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mPictureInPictureParamsBuilder = PipParamsBuilderFactory.create()
                }
                try {
                    // The native libraries load once per process; a load failure is swallowed
                    // here.
                    IjkMediaPlayer.loadLibrariesOnce(null)
                    IjkMediaPlayer.native_profileBegin(StringDecoder.decode("ScKit-64e52be1813843dadc9698233ff304d6", "ScKit-66e2836a5aa612bc"))
                } catch (_: UnsatisfiedLinkError) {
                } catch (_: Exception) {
                }
                rq = Common.avu2jnkv(context!!)
                if (intent != null) {
                    // The type extra is read again after the billing check; the first read above
                    // is what that check compares.
                    if (intent.hasExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"))) {
                        type = intent.getStringExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"))!!
                    }
                    if (intent.hasExtra(StringDecoder.decode("ScKit-ce0623d19a80d1a1f7de13d274df3275039bdb14da6be97465d9c99afb7981b3", "ScKit-26812cd496fef970"))) {
                        openedStreamDuration = intent.getIntExtra(
                            StringDecoder.decode("ScKit-ce0623d19a80d1a1f7de13d274df3275039bdb14da6be97465d9c99afb7981b3", "ScKit-26812cd496fef970"),
                            0
                        )
                    }
                    if (intent.hasExtra(StringDecoder.decode("ScKit-cf17f3d93c2fd8d73dc16dd4899f1c0c", "ScKit-26812cd496fef970"))) {
                        epgChannelID =
                            intent.getStringExtra(StringDecoder.decode("ScKit-cf17f3d93c2fd8d73dc16dd4899f1c0c", "ScKit-26812cd496fef970"))
                    }
                }
                initializeVariables()
                onClickListner()
                rotatePlayerIconsForRTL()
                // setActivity hands the view every control it shows, hides or updates itself, with
                // the animations loaded just above, the lifecycle scope and openedStreamDuration
                // from the intent.
                binding?.mVideoView?.setHudView(binding?.hudView)
                binding?.mVideoView?.setActivity(
                    this@BravovikPlayerIJK, binding?.mVideoView, binding?.hpSeekbar,
                    binding?.tvStartTime, binding?.tvEndTime,
                    binding?.subtitleLayout?.videoRadioGroup,
                    binding?.subtitleLayout?.audioRadioGroup,
                    binding?.subtitleLayout?.subtitleRadioGroup,
                    binding?.subtitleLayout?.tvNoVideoTrack,
                    binding?.subtitleLayout?.tvNoAudioTrack,
                    binding?.subtitleLayout?.tvNoSubtitleTrack,
                    binding?.subtitleLayout?.tvSubFontSize,
                    binding?.sbBrightness!!, binding?.sbVolume!!,
                    binding?.llPlayerHeaderFooter, fade_in, fade_out,
                    binding?.tvSeekLeft, binding?.tvSeekRight,
                    binding?.llBrightness, binding?.llVolume, binding?.tvBrightness, binding?.llPausePlay,
                    dfo_path, type, binding?.tvSeekCountRight, binding?.flSeekRight, trans_bottom_in, trans_zoom_in,
                    binding?.tvSeekCountLeft, binding?.flSeekLeft, binding?.tvVolume,
                    binding?.rlSettingsBox, settingsBoxFadeOut, binding?.llScreenLocked, trans_top_in,
                    trans_top_out, binding?.autoPlayPopupLayout?.rlNextEpisode,
                    binding?.autoPlayPopupLayout?.ivNextEpisode,
                    binding?.autoPlayPopupLayout?.cancelAutoplay,
                    binding?.rlEpisodesBox,
                    binding?.autoPlayPopupLayout?.tvSecondsLeft,
                    binding?.autoPlayPopupLayout?.tvAutoplayNextEpisodeButton,
                    binding?.autoPlayPopupLayout?.llAutoPlayNextEpisode,
                    binding?.subtitleLayout?.flSubFontSize,
                    lifecycleScope,
                    binding?.hudView, openedStreamDuration, binding?.viewDialogShadow, binding?.llLiveBottom,
                    binding?.llMoviesSeriesBottom, binding?.llPlaybackSpeed, episodesBoxSlideDown
                )
                binding?.mVideoView?.hideSystemUi()
                // The episode list must be copied before playingFromOnCreate, whose series branch
                // checks it.
                liveListDetailAvailableSeries = Common.episodeList
                clearAudioVideoSubtitlePrefs()
                currentAPPType = AppConst.TYPE_API
                playbackSpeedDefault()
                onCreate = true
                playingFromOnCreate()
                handleBackPress()
                // The measurer starts after playback begins; onResume, which follows onCreate,
                // registers the listener.
                networkSpeedInitialized()
            } else {
                startActivity(Intent(context, APPInPurchaseActivity::class.java))
            }
        }
    }

    override fun onDestroy() {
        // Stops the speed measurer, cancels a pending autoplay through the view's cancel control,
        // then handles progress. For the moviesType and seriesType keys, a stream not marked
        // complete is released with a timer save when saving is on, or simply released; the view's
        // 10-second handler is stopped too. Other types only release the player.
        super.onDestroy()
        try {
            if (showNetworkConnectionSpeedInPlayerScreen) {
                if (trafficSpeedMeasure != null) {
                    trafficSpeedMeasure?.stopMeasuring()
                }
            }
        } catch (_: Exception) {
        }
        try {
            if (binding?.mVideoView != null) {
                // performClick runs the cancel control's click listener, stopping the autoplay the
                // same way a tap would.
                binding?.mVideoView!!.cancel_autoplay?.performClick()
            }
        } catch (_: Exception) {
        }
        if (type == StringDecoder.decode("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef") || type == StringDecoder.decode("ScKit-97947b9c162cb8508d3de0827da7cfc0", "ScKit-206823d7e3002710")) {
            if (!isStreamWatchedCompletely) {
                try {
                    if (AppConst.shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds) {
                        release(false, true, false)
                    } else {
                        releasePlayerAndFinishActivity()
                    }
                } catch (_: Exception) {
                }
            }
            try {
                binding?.mVideoView?.stop10SecHandler()
            } catch (_: Exception) {
            }
        } else {
            releasePlayerAndFinishActivity()
        }
    }

    override fun onPause() {
        // Detaches the speed listener while the screen is not in front; onResume attaches it
        // again.
        super.onPause()
        try {
            if (showNetworkConnectionSpeedInPlayerScreen) {
                if (trafficSpeedMeasure != null) {
                    trafficSpeedMeasure?.removeListener()
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, configuration: Configuration) {
        // Entering picture-in-picture hides subtitles and registers a receiver for the play,
        // pause, rewind and forward actions. Leaving unregisters it, clears it, shows subtitles
        // again and hides the system bars.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration)
            }
            if (isInPictureInPictureMode) {
                if (binding != null && binding!!.mVideoView != null) {
                    val textView = if (binding != null && binding!!.mVideoView != null) binding!!.mVideoView.subtitleDisplay else null
                    if (textView != null) {
                        if (binding != null && binding!!.mVideoView != null) {
                            binding!!.mVideoView.showOrHideSubtitles = StringDecryptor.decrypt("ScKit-f70c28c3c6771b58a05ac349cf1a1b18", "ScKit-e5dded924dfa8faf")
                        }
                        if (binding != null && binding!!.mVideoView != null) {
                            val subTitleView = binding!!.mVideoView.subtitleDisplay
                            if (subTitleView != null) {
                                subTitleView.visibility = View.GONE
                            }
                        }
                    }
                }
                // Handles the play, pause, rewind and forward actions of the picture-in-picture window
                mReceiver = object : BroadcastReceiver() {
                    // Ignores every other action; the control extra defaults to 0, which matches
                    // no control.
                    override fun onReceive(context: Context, intent: Intent) {
                        if (ACTION_MEDIA_CONTROL != intent.action) {
                            return
                        }
                        val controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)
                        // Play and pause also swap the middle action, so it always offers the
                        // opposite command.
                        if (controlType == CONTROL_TYPE_PLAY) {
                            if (binding != null) {
                                binding!!.mVideoView.start()
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                updatePictureInPictureActions(
                                    R.drawable.player_pause,
                                    StringDecryptor.decrypt("ScKit-cbb2e24201ab9b4329e0709d68f1d19c", "ScKit-1b6a68a52e1eb758"),
                                    CONTROL_TYPE_PAUSE,
                                    REQUEST_PAUSE
                                )
                            }
                        } else if (controlType == CONTROL_TYPE_PAUSE) {
                            if (binding != null) {
                                binding!!.mVideoView.pause()
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                updatePictureInPictureActions(
                                    R.drawable.hp_play,
                                    StringDecryptor.decrypt("ScKit-5ed6eee6eeada62c3aaf65034cd0885a", "ScKit-8fe78f45517a8f0f"),
                                    CONTROL_TYPE_PLAY,
                                    REQUEST_PLAY
                                )
                            }
                        } else if (controlType == CONTROL_TYPE_REWIND) {
                            // Rewind goes back 10 seconds but stops at 0, e.g. 7000 ms seeks to 0
                            // and 25000 ms to 15000. Forward adds 10 seconds with no upper limit.
                            if (binding?.mVideoView?.currentPosition!! - 10 * 1000 <= 0) {
                                if (binding != null && binding!!.mVideoView != null) {
                                    binding!!.mVideoView.seekTo(0)
                                }
                            } else {
                                if (binding != null && binding!!.mVideoView != null) {
                                    binding!!.mVideoView.seekTo(binding!!.mVideoView.currentPosition!! - 10 * 1000)
                                }
                            }
                        } else if (controlType == CONTROL_TYPE_FORWARD) {
                            if (binding != null && binding!!.mVideoView != null) {
                                binding!!.mVideoView.seekTo(binding!!.mVideoView.currentPosition!! + 10 * 1000)
                            }
                        }
                    }
                }
                registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
            } else {
                unregisterReceiver(mReceiver)
                ispipEnabled = false
                mReceiver = null
                if (binding != null && binding!!.mVideoView != null) {
                    val textView = if (binding != null && binding!!.mVideoView != null) binding!!.mVideoView.subtitleDisplay else null
                    if (textView != null) {
                        if (binding != null && binding!!.mVideoView != null) {
                            binding!!.mVideoView.showOrHideSubtitles = StringDecryptor.decrypt("ScKit-bd82080a76d3a119706c166f0abd786a", "ScKit-e5dded924dfa8faf")
                        }
                        if (binding != null && binding!!.mVideoView != null) {
                            val subTitleView = binding!!.mVideoView.subtitleDisplay
                            if (subTitleView != null) {
                                subTitleView.visibility = View.VISIBLE
                            }
                        }
                        if (binding != null && binding!!.mVideoView != null) {
                            binding!!.mVideoView.hideSystemUi()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        // Attaches the speed listener, logs an analytics event and checks picture-in-picture
        // again. For the seriesType and moviesType keys it replays when the intent flags a new
        // request for a different stream id.
        super.onResume()
        try {
            if (showNetworkConnectionSpeedInPlayerScreen) {
                if (trafficSpeedMeasure != null) {
                    trafficSpeedMeasure!!.registerListener(this)
                }
            }
        } catch (e: Exception) {
        }


        try {
            Common.logFirebaseAnalytics(
                StringDecryptor.decrypt("ScKit-c590aa86df7fb3c16c299e8c848aa7783f009154c0ff8558a74223d99a33999d", "ScKit-e5dded924dfa8faf"),
                StringDecryptor.decrypt("ScKit-be591d9408ded1623e836ba8af0677ea1f89b832e56534cacc2c5ec1c5bf16e5", "ScKit-e5dded924dfa8faf")
            )
        } catch (e: Exception) {
        }
        if (context != null) {
            picture_in_pic = Common.getPicInPic(context!!)
            if (picture_in_pic) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A new builder replaces the one from onCreate on each resume; the feature
                    // check and the app op check together decide pipEnabledFromSettings.
                    mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
                    try {
                        if (packageManager.hasSystemFeature(StringDecryptor.decrypt("ScKit-13fb07de6f683f2b4c63939e26eb9acb19b3aab5ed17343a193620828f8e2070199794834087b29cabf20b2b3d845912", "ScKit-e5dded924dfa8faf"))) {
                            val appOpsManager = context!!.getSystemService(StringDecryptor.decrypt("ScKit-451e07861e6a33520f1e386d5b852e01", "ScKit-e5dded924dfa8faf")) as AppOpsManager
                            // API 29 and newer use unsafeCheckOpNoThrow for string ops; older
                            // versions use checkOpNoThrow.
                            val mode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                appOpsManager.unsafeCheckOpNoThrow(
                                    StringDecryptor.decrypt("ScKit-2cda322ec04a314c99c23efba79279dad298f57f4529eed1ae11b8c908eb8ae8", "ScKit-e5dded924dfa8faf"),
                                    Process.myUid(),
                                    context!!.packageName
                                )
                            } else {
                                appOpsManager.checkOpNoThrow(
                                    StringDecryptor.decrypt("ScKit-2cda322ec04a314c99c23efba79279dad298f57f4529eed1ae11b8c908eb8ae8", "ScKit-e5dded924dfa8faf"),
                                    Process.myUid(), context!!.packageName
                                )
                            }
                            if (mode == AppOpsManager.MODE_ALLOWED) {
                                pipEnabledFromSettings = true
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        if (type == StringDecryptor.decrypt("ScKit-97947b9c162cb8508d3de0827da7cfc0", "ScKit-206823d7e3002710")) {
            val intent = intent
            // The flag extra is cleared and the intent stored back before replaying, so a later
            // resume without a new request does not play again.
            if (intent != null && intent.getBooleanExtra(
                    StringDecryptor.decrypt("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"),
                    false
                )
            ) {
                intent.putExtra(
                    StringDecryptor.decrypt("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"),
                    false
                )
                setIntent(intent)
                // Replays only for a different stream id, refreshing the episode list from
                // Common.episodeList first.
                if (getIntent().getIntExtra(
                        StringDecryptor.decrypt("ScKit-89371ee156d376b7c873bd619b218a6f1a73c904e20803546f626de4c3bddb07", "ScKit-1a3bafe63c22345a"),
                        0
                    ) != openedStreamId
                ) {
                    liveListDetailAvailableSeries = Common.episodeList
                    playingFromOnCreate()
                }
            }
        } else if (type == StringDecryptor.decrypt("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")) {
            val intent = intent
            if (intent != null && intent.getBooleanExtra(
                    StringDecryptor.decrypt("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"),
                    false
                )
            ) {
                intent.putExtra(
                    StringDecryptor.decrypt("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"),
                    false
                )
                setIntent(intent)
                if (getIntent().getIntExtra(
                        StringDecryptor.decrypt("ScKit-89371ee156d376b7c873bd619b218a6f1a73c904e20803546f626de4c3bddb07", "ScKit-1a3bafe63c22345a"),
                        0
                    ) != openedStreamId
                ) {
                    // Movies refresh their list from Common.vodList before replaying.
                    liveListDetailAvailableChannels = Common.vodList
                    playingFromOnCreate()
                }
            }
        }
        if (binding != null && binding!!.mVideoView != null) {
            binding!!.mVideoView.hideSystemUi()
            if (externalPlayerSelected) {
                onCreate = false
            }
        }
    }

    override fun onStop() {
        // Pauses a prepared, playing player, then schedules the release and finish. With
        // picture-in-picture allowed, the task is also removed, which takes it out of the recent
        // tasks.
        super.onStop()
        try {
            if (binding != null && binding!!.mVideoView != null) {
                if (binding != null && binding!!.mVideoView.playerIsPrepared!!) {
                    if (binding != null && binding!!.mVideoView.isPlaying!!) {
                        binding!!.mVideoView.pause()
                    }
                }
            }
        } catch (e: Exception) {
        }
        try {
            releasePlayerAndFinishActivity()
            if (pipEnabledFromSettings && picture_in_pic) {
                finishAndRemoveTask()
            }
        } catch (e: Exception) {
        }
    }

    override fun onTrafficSpeedMeasure(rxSpeedMbps: Double, txSpeedMbps: Double) {
        // Only the second argument is shown: IjkSpeedRunnable forwards it to
        // onTrafficSpeedMeasure2 as speedInBytesPerSecond.
        try {
            if (showNetworkConnectionSpeedInPlayerScreen) {
                runOnUiThread(IjkSpeedRunnable(this, txSpeedMbps))
            }
        } catch (e: Exception) {
        }
    }

    override fun onUserLeaveHint() {
        // When the user leaves the app, the player minimizes into picture-in-picture if both
        // settings allow it and it is not already there.
        if (pipEnabledFromSettings && picture_in_pic) {
            if (!isInPictureInPictureMode) {
                try {
                    minimize()
                    ispipEnabled = true
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Regaining focus, e.g. after a dialog closes, applies the full-screen flags again.
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val newConfig = resources.configuration
            adjustFullScreen(newConfig)
        }
    }

    fun playSeriesFromEpisodesAdapter(i: Int, videoTitle: String) {
        // Takes an episode id as i. It closes the box, saves the current episode's position
        // without clearing the others, resets the seekbar and duration, then starts the episode
        // through playFirstTimeSeries.
        if (binding?.mVideoView != null) {


            if (binding?.rlEpisodesBox != null) {
                binding?.rlEpisodesBox?.startAnimation(episodesBoxSlideDown)
                binding?.rlEpisodesBox?.visibility = View.GONE
            }


            var episdodeID = VideoInfo.myObj.episodeId!!
            updateRecentlyWatchedSeriesStatusInFirebase(episdodeID, binding?.mVideoView?.getCurrentPosition()?.toLong()!!, false, false)

            this.videoTitle = videoTitle
            binding?.tvEpisodeName?.text = videoTitle

            binding?.hpSeekbar?.progress = 0

            // 0 lets playFirstTimeSeries fill the duration from the saved entry when the episode
            // resumes.
            openedStreamDuration = 0
            playFirstTimeSeries(liveListDetailAvailableSeries, i)
        }
    }



    fun release(isStreamWatchedCompletely: Boolean, isTimerRelease: Boolean, isInternetConnectivity: Boolean) {
        // Records the completion flag and saves the current position as the seek-time preference;
        // a position other than -1 or 0 also marks the view released at that position. Only with
        // isTimerRelease does it save to Firebase: movies through saveMovieTimeOnRelease, series
        // through updateRecentlyWatchedSeriesStatusInFirebase, each followed by release and
        // finish. Without it, as in the play methods, it only prepares the view for a new path.
        this.isStreamWatchedCompletely = isStreamWatchedCompletely
        try {
            if (binding?.mVideoView != null) {
                var currentPos = binding?.mVideoView?.getCurrentPosition()!!.toLong()
                var currentPositionFinal = currentPos
                loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENT_SEEK_TIME, currentPositionFinal.toString())?.apply()
                if (currentPositionFinal != -1L && currentPositionFinal != 0L) {
                    binding?.mVideoView?.setCurrentPositionSeekbar((binding?.mVideoView?.getCurrentPosition()))
                    binding?.mVideoView?.setProgress(true)
                    binding?.mVideoView?.released(true)
                }

                if (isTimerRelease && type == StringDecryptor.decrypt("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")) {
                    saveMovieTimeOnRelease(1, isStreamWatchedCompletely)
                } else if (isTimerRelease && type == StringDecryptor.decrypt("ScKit-97947b9c162cb8508d3de0827da7cfc0", "ScKit-206823d7e3002710")
                ){
                    // M3U playlists don't track series progress
                    if (binding?.mVideoView != null){
                        if (VideoInfo.myObj.aPPType != null) {
                            if (currentAPPType == AppConst.TYPE_M3U) {
                                return
                            }
                        }

                    }
                    if (VideoInfo.myObj.episodeId != null) {
                        // A series save needs an episode id and a real position; otherwise the
                        // activity is not finished from here.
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

    fun retrofitObjectTMDB(): Retrofit? {
        // Builds the TMDB client and Retrofit once with 60-second timeouts and no retry, then
        // returns the cached instance. Any build error returns null, which callers treat as a
        // failed request.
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
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retrofitTMDB
        } catch (e: Exception) {
            return null
        }
    }


    fun saveSeriesEpisodeIDAndSeasonInSharedPrefs() {
        // A null episode id is stored as the text null, since toString on a null value gives that.
        loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO, VideoInfo.myObj.episodeId.toString())?.apply()
        loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_SEASON, VideoInfo.myObj.seasonNum.toString())?.apply()
    }


    fun showHeaderFooter() {
        // Does nothing while locked, while the autoplay popup shows or while the settings box is
        // open. It fades in only when the header is GONE, so repeated calls do not restart the
        // animation.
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

    // Shows the season or movie poster while the prepared player is paused.
    fun showSeasonPoster() {
        // Returns unless the view is prepared and paused. It also needs the seekbar to lack focus
        // with either no dialog or one not showing; otherwise it cancels pending poster runs.
        val seriesType = StringDecryptor.decrypt("ScKit-97947b9c162cb8508d3de0827da7cfc0", "ScKit-206823d7e3002710")
        try {
            if (binding?.mVideoView?.playerIsPrepared != true || binding?.mVideoView?.isPlaying != false) {
                return
            }
            val seekbar_will_close: Boolean =
                binding?.hpSeekbar != null && binding?.hpSeekbar?.isFocused?.not() == true && dialog != null && dialog?.isShowing == false
            val dialog_will_close: Boolean =
                binding?.hpSeekbar != null && binding?.hpSeekbar?.isFocused?.not() == true && dialog == null
            if (!seekbar_will_close && !dialog_will_close) {
                stopSeasonPosterRunnable()
                return
            }

            val isSeries = this.type == seriesType
            val moviesType = StringDecryptor.decrypt("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")

            // Starts the network fetch for the type, which may later show a logo or cover.
            // Meanwhile a local poster loads into ivMoviePosterBox: the season's big cover, else
            // its cover, or Common.moviesPoster for movies.
            try {
                if (isSeries) {
                    fetchSeriesPoster()
                } else if (type == moviesType) {
                    fetchMoviePoster()
                }
                var poster: String? = ""
                var seasonPoster = ""
                var bigSeasonPoster = ""
                if (isSeries) {
                    try {
                        val seasons = Common.seasonsList
                        if (seasons != null && seasons.size > 0) {
                            val episodeList = liveListDetailAvailableSeries
                            val episodeId = VideoInfo.myObj.episodeId!!
                            val currentIndex =
                                getIndexOfSeries(episodeList, Common.parseIntZero(episodeId))
                            val currentEpisode = liveListDetailAvailableSeries!![currentIndex]

                            var colorState = false
                            var seasonIndex = 0
                            // Matches the playing episode's season number; with no match both
                            // covers stay empty, so only the fetch can show something.
                            for (i in seasons.indices) {
                                val season = seasons[i]
                                if (season?.seasonNumber == currentEpisode?.seasonNumber) {
                                    seasonPoster = season?.cover!!
                                    colorState = true
                                    seasonIndex = i
                                    break
                                }
                            }
                            if (colorState) {
                                try {
                                    bigSeasonPoster = seasons[seasonIndex]?.coverBig!!
                                } catch (e: Exception) {
                                    stopSeasonPosterRunnable()
                                }
                            } else {
                                seasonPoster = ""
                                bigSeasonPoster = ""
                            }
                        }
                    } catch (e: Exception) {
                        seasonPoster = ""
                        stopSeasonPosterRunnable()
                    }
                    // Without a big cover the regular season cover is shown.
                    poster = seasonPoster
                } else if (type == moviesType) {
                    poster = Common.moviesPoster
                }

                // Whichever load succeeds makes the poster box visible; a failure cancels pending
                // runs and hides it.
                if (bigSeasonPoster != "") {
                    try {
                        if (binding?.ivMoviePosterBox == null) return
                        Glide.with(context!!).load(bigSeasonPoster)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any?, target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    stopSeasonPosterRunnable()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (binding?.rlMoviePosterBox != null)
                                        binding?.rlMoviePosterBox?.visibility = View.VISIBLE
                                    return false
                                }
                            }).into(binding?.ivMoviePosterBox!!)
                    } catch (e: Exception) {
                        stopSeasonPosterRunnable()
                    }
                } else if (poster != "") {
                    try {
                        if (binding?.ivMoviePosterBox == null) return
                        Glide.with(context!!).load(poster)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any?, target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    stopSeasonPosterRunnable()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (binding?.rlMoviePosterBox != null)
                                        binding?.rlMoviePosterBox?.visibility = View.VISIBLE
                                    return false
                                }
                            }).into(binding?.ivMoviePosterBox!!)
                    } catch (e: Exception) {
                        stopSeasonPosterRunnable()
                    }
                }
            } catch (e: Exception) {
                stopSeasonPosterRunnable()
            }
        } catch (e: Exception) {
            stopSeasonPosterRunnable()
        }
    }

    fun showSeasonPosterRunnable(timeout: Int) {
        // Posts a new ItemLongClickListener2 after timeout milliseconds. Earlier posts stay queued
        // unless stopSeasonPosterRunnable ran first, as the pause tap does.
        showSeasonPosterRunnable = ItemLongClickListener2(this)
        showSeasonPosterHandler?.postDelayed(showSeasonPosterRunnable!!, timeout.toLong())
    }

    fun stopHeaderFooterRunnable() {
        // Removes every pending callback on the view's handler, not only the last hide. While
        // locked or while autoplay shows it does nothing, so callbacks posted then are kept.
        if (lockEnabled || checkIfAutoPlayIsVisible()) return
        if (binding?.mVideoView?.hideShowHeaderFooterHandler != null && binding?.mVideoView != null)
            binding?.mVideoView?.hideShowHeaderFooterHandler?.removeCallbacksAndMessages(null)
    }

    fun stopSeasonPosterRunnable() {
        // Removes every callback on the poster handler and hides the poster box. It cancels a
        // scheduled poster, closes one on screen and handles load failures.
        showSeasonPosterHandler?.removeCallbacksAndMessages(null)
        if (binding?.rlMoviePosterBox != null)
            binding?.rlMoviePosterBox?.visibility = View.GONE
    }

    fun updatePictureInPictureActions(
        iconId: Int, title: String?, controlType: Int, requestCode: Int
    ) {
        // Rebuilds the three picture-in-picture actions in a fixed order, rewind, the given middle
        // action, forward, and applies them through the params builder. Does nothing unless both
        // picture-in-picture settings allow it; errors are swallowed.
        val forwardTitle = StringDecryptor.decrypt("ScKit-d970f0d3783bc1a2db0859fde4121c83", "ScKit-7c9838ccc039543e")
        val rewindTitle = StringDecryptor.decrypt("ScKit-3c09427c08a1f4817336662fc8a87285", "ScKit-7c9838ccc039543e")
        try {
            if (pipEnabledFromSettings && picture_in_pic) {
                val actions = ArrayList<RemoteAction>()

                // These PendingIntents are invoked when a user clicks on the action items.
                // Each one uses its own request code so they stay distinct.
                val intent = PendingIntent.getBroadcast(
                    this,
                    requestCode,
                    Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val icon = PipIconLoader.loadIcon(this, iconId)
                // Rewind and forward carry REQUEST_REWIND and REQUEST_FORWARD as both request code
                // and control type. FLAG_IMMUTABLE is required from API 31, and
                // FLAG_UPDATE_CURRENT refreshes the extras under the same code.
                val rewindIntent = PendingIntent.getBroadcast(
                    this,
                    REQUEST_REWIND,
                    Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, REQUEST_REWIND),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val forwardIntent = PendingIntent.getBroadcast(
                    this,
                    REQUEST_FORWARD,
                    Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, REQUEST_FORWARD),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val rewindIcon = PipIconLoader.loadIcon(this, R.drawable.hp_rewind)
                val forwardIcon = PipIconLoader.loadIcon(this, R.drawable.hp_forward)
                actions.add(
                    RemoteActionFactory.create(
                        rewindIcon, rewindTitle, rewindTitle, rewindIntent
                    )
                )
                // A null title throws at !!, and the catch then skips the whole update.
                actions.add(
                    RemoteActionFactory.create(
                        icon, title!!, title, intent
                    )
                )
                actions.add(
                    RemoteActionFactory.create(
                        forwardIcon, forwardTitle, forwardTitle, forwardIntent
                    )
                )
                PipActionsApplier.applyActions(mPictureInPictureParamsBuilder!!, actions)
                val params = PipParamsBuilder.build(mPictureInPictureParamsBuilder!!)
                PipParamsApplier.applyParams(this, params)
            }
        } catch (e: Exception) {
        }
    }

    fun updateRecentlyWatchedMovieStatusInFirebase(
        movieId: String,
        currentPosition: Long,
        name: String,
        duration: Long
    ) {
        // Writes one movie's progress under the root node, recent path and movies child, keyed by
        // movieId. Four fields: currentPosition, name, duration in seconds and the current time in
        // Unix seconds. Runs only while AppConst.isStreamPlaying and the 10-second flag are set,
        // clearing isStreamPlaying first, so a second call before it is set again writes nothing.
        if (AppConst.isStreamPlaying) {
            if (AppConst.shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds) {
                AppConst.isStreamPlaying = false
                var rootNode = ""
                try {
                    rootNode = Common.getFirebaseRootNodeAddress(
                        context,
                        AppConst.useMD5forFirebaseEncryption
                    )
                } catch (ignored: java.lang.Exception) {
                }

                // e.g. 95000 ms becomes 95 seconds.
                val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(duration)
                try {
                    val movieHashMap: String = movieId
                    val myRefSingleMovie = ref!!.child(rootNode)
                        .child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_MOVIES)
                        .child(movieHashMap)
                    val movieData: MutableMap<String, Any> = HashMap()
                    movieData[StringDecoder.decode(
                        "ScKit-63eee54f2b8498d8e4eb3c755221dcd5",
                        "ScKit-e9c30716cb8cf43d"
                    )] = currentPosition
                    movieData[StringDecoder.decode(
                        "ScKit-429c2bf2946a362b47010797319bc5c3",
                        "ScKit-e9c30716cb8cf43d"
                    )] = name
                    movieData[StringDecoder.decode(
                        "ScKit-5418e4d7502a4b010cbbec80d3c2fb2d",
                        "ScKit-e9c30716cb8cf43d"
                    )] = durationSeconds
                    movieData[StringDecoder.decode(
                        "ScKit-758459f45d5e4b57404dc73b516f2b01",
                        "ScKit-e9c30716cb8cf43d"
                    )] = System.currentTimeMillis() / 1000
                    myRefSingleMovie.updateChildren(movieData)
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    fun updateRecentlyWatchedSeriesStatusInFirebase(
        episodeId: String,
        currentPosition: Long,
        isToClearOtherEpisode: Boolean,
        isComplete: Boolean
    ) {
        // Same gate as the movie save: runs only while AppConst.isStreamPlaying and the 10-second
        // flag are set, and clears isStreamPlaying first. A complete episode deletes the whole
        // series node and sets AppConst.isSeriesWatchedCompletely. Otherwise the episode node gets
        // duration, status, season, image, progress and title, and the series node its update time
        // and status.
        if (AppConst.isStreamPlaying) {
            if (AppConst.shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds) {
                AppConst.isStreamPlaying = false
                var durationSeconds: Long
                var currentPositionSeconds: Long
                var episodeIdUpdate: String
                var seriesTitle: String
                var seriesId: String?
                var seriesSeasonImage: String
                var seriesSeasonNumber: String
                if (isComplete) {
                    AppConst.isSeriesWatchedCompletely = true
                    // The series comes from VideoInfo.myObj's episode, not from the episodeId
                    // argument.
                    val index: Int = getIndexOfSeries(
                        liveListDetailAvailableSeries,
                        Common.parseIntZero(VideoInfo.myObj.episodeId!!)
                    )
                    seriesId = liveListDetailAvailableSeries?.get(index)?.seriesId
                    var rootNode = ""
                    try {
                        rootNode = Common.getFirebaseRootNodeAddress(
                            context,
                            AppConst.useMD5forFirebaseEncryption
                        )
                    } catch (ignored: java.lang.Exception) {
                    }


                    ref!!.child(rootNode)
                        .child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_SERIES)
                        .child(seriesId!!)
                        .removeValue()
                } else {
                    try {
                        val index: Int = getIndexOfSeries(
                            liveListDetailAvailableSeries,
                            Common.parseIntZero(VideoInfo.myObj.episodeId!!)
                        )
                        // All episode data is read first; any missing piece returns before a
                        // write. Duration is taken from the view in whole seconds, and the
                        // position is converted from milliseconds, e.g. 754300 becomes 754.
                        durationSeconds = (binding!!.mVideoView.duration / 1000).toLong()
                        currentPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
                        episodeIdUpdate = episodeId
                        seriesSeasonNumber = liveListDetailAvailableSeries!![index].seasonNumber.toString()
                        seriesSeasonImage = liveListDetailAvailableSeries!![index].movieImage.toString()
                        seriesId = liveListDetailAvailableSeries!![index].seriesId!!
                        seriesTitle = liveListDetailAvailableSeries!![index].title!!

                    } catch (e: java.lang.Exception) {
                        return
                    }

                    var rootNode = ""
                    try {
                        rootNode = Common.getFirebaseRootNodeAddress(
                            context,
                            AppConst.useMD5forFirebaseEncryption
                        )
                    } catch (ignored: java.lang.Exception) {
                    }

                    val KEY_SERIES_STATUS: String =
                        StringDecoder.decode(
                            "ScKit-94e77d92aa18e687b4ceae3c2c40f97033caf8372373695360636eb900ce47c5",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_LAST_UPDATED: String =
                        StringDecoder.decode(
                            "ScKit-6af9510ce4683b555875ac7c0cbeec0e",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_EPISODE_TITLE: String =
                        StringDecoder.decode(
                            "ScKit-016f974d8210ce10494ce49797c31444",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_WATCH_PROGRESS: String =
                        StringDecoder.decode(
                            "ScKit-a4d12343c433a6600b0cb934f482f0e2",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_EPISODE_IMAGE: String =
                        StringDecoder.decode(
                            "ScKit-6fad04f7679d08026229e76567edb44f",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_CURRENT_SEASON: String =
                        StringDecoder.decode(
                            "ScKit-9bf16fa67f5a053a0f5e4d19f7ace838",
                            "ScKit-97600e55569b09c1"
                        )
                    val KEY_EPISODE_DURATION: String =
                        StringDecoder.decode(
                            "ScKit-654072b1615934eae33c6c9b48d6452e",
                            "ScKit-97600e55569b09c1"
                        )
                    val KEY_EPISODE_STATUS: String =
                        StringDecoder.decode(
                            "ScKit-0827a68e9f4a67135de38f7fcf95493e",
                            "ScKit-97600e55569b09c1"
                        )
                    val STATUS_CURRENT: String =
                        StringDecoder.decode(
                            "ScKit-a45fe05b293aba9254e4161559a11ce6",
                            "ScKit-97600e55569b09c1"
                        )
                    // Mark the other recent episodes of this series with a separate status
                    try {
                        // With isToClearOtherEpisode, every other recent episode of this series
                        // gets a different status, so only this one keeps STATUS_CURRENT.
                        if (isToClearOtherEpisode) {
                            val episodeIdsToClear: MutableList<String?> = java.util.ArrayList()
                            for (seriesEpisodesModel: FirebaseRecentSeriesEpisodesModel? in AppConst.seriesRecentList) {
                                if (seriesEpisodesModel != null && seriesEpisodesModel.seriesID == seriesId && seriesEpisodesModel.episodeID != episodeId) episodeIdsToClear.add(
                                    seriesEpisodesModel.episodeID
                                )
                            }
                            try {
                                if (!episodeIdsToClear.isEmpty()) {
                                    for (episodeIdToClear: String? in episodeIdsToClear) {
                                        if (episodeIdToClear != null) {
                                            val myRefSingleEpisode = ref!!.child(rootNode)
                                                .child(AppConst.PARENT_PATH_RECENT)
                                                .child(AppConst.CHILD_PATH_SERIES)
                                                .child(seriesId!!)
                                                .child(episodeIdToClear)
                                            val seriesEpisodeData: MutableMap<String, Any> =
                                                HashMap()

                                            seriesEpisodeData[KEY_EPISODE_STATUS] =
                                                StringDecoder.decode(
                                                    "ScKit-60559934950434df50c3e59d6e7a976a",
                                                    "ScKit-53eac8c16b13efb2"
                                                )

                                            myRefSingleEpisode.updateChildren(seriesEpisodeData)
                                        }
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                        // updateChildren writes only the six keys given and keeps any others
                        // already stored under the episode.
                        val myRefSingleEpisode = ref!!.child(rootNode)
                            .child(AppConst.PARENT_PATH_RECENT)
                            .child(AppConst.CHILD_PATH_SERIES)
                            .child(seriesId!!)
                            .child(episodeIdUpdate)
                        val seriesEpisodeData: MutableMap<String, Any> = HashMap()

                        seriesEpisodeData[KEY_EPISODE_DURATION] = durationSeconds
                        seriesEpisodeData[KEY_EPISODE_STATUS] = STATUS_CURRENT
                        seriesEpisodeData[KEY_CURRENT_SEASON] = seriesSeasonNumber
                        seriesEpisodeData[KEY_EPISODE_IMAGE] = seriesSeasonImage
                        seriesEpisodeData[KEY_WATCH_PROGRESS] = currentPositionSeconds
                        seriesEpisodeData[KEY_EPISODE_TITLE] = seriesTitle
                        myRefSingleEpisode.updateChildren(seriesEpisodeData)

                        // The series node's update time is in Unix seconds.
                        val myRefSingleSeries = ref!!.child(rootNode)
                            .child(AppConst.PARENT_PATH_RECENT)
                            .child(AppConst.CHILD_PATH_SERIES)
                            .child(seriesId!!
                            )
                        val seriesData: MutableMap<String, Any> = HashMap()

                        seriesData[KEY_LAST_UPDATED] = System.currentTimeMillis() / 1000
                        seriesData[KEY_SERIES_STATUS] = STATUS_CURRENT

                        myRefSingleSeries.updateChildren(seriesData)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        }
    }


    // Part of BravovikPlayerIJK: the playback speed dialog's option handlers and the step that
    // applies the chosen speed. Members used here but declared in other parts of the class:
    // private fun playbackSpeedPref(s: String)
    // private fun setSelectedPlayBackSpeedAs1()
    // private fun setSelectedPlayBackSpeedAs2()
    // private fun setSelectedPlayBackSpeedAs3()
    // private fun setSelectedPlayBackSpeedAs4()
    // private fun setSelectedPlayBackSpeedAs5()
    // private fun setSelectedPlayBackSpeedAs6()
    // private fun setSelectedPlayBackSpeedAs7()
    // private fun setSelectedPlayBackSpeedAs8()

    /**
     * Dialog with eight options, each made of a container, a radio button and a label.
     *
     * Holds the pending speed choice in checkedIndex. A new dialog instance starts at index 0,
     * whatever speed is currently playing.
     *
     * Dialog for picking one of eight playback speeds. Each option is a container row holding a
     * radio button and a label. checkedIndex 0..7 tracks the chosen option in order, one to eight.
     *
     * Dialog with eight playback-speed rows. Row N is a radio button rbN, a container containerN
     * and a label tvN, and the focus listener below pairs rbN with tvN by that shared index. Every
     * view field is nullable and starts as null, so the safe calls below do nothing for any row
     * not yet assigned.
     */
    /**
     * Shows the movie's TMDB title logo once TMDB answers, or the stored cover when it has none or
     * fails.
     */
    inner class BravovikPlayerIJKMovieImageCallback(private val coverBig: String) : Callback<TMDBMovieImageCallback> {
        /**
         * A successful reply with at least one logo stores the first path in
         * tmdbMovieNameFilePath, so later pauses show it without a request.
         */
        override fun onResponse(call: Call<TMDBMovieImageCallback>, response: Response<TMDBMovieImageCallback>) {
            val logos = response.body()?.logos
            if (response.isSuccessful && !logos.isNullOrEmpty()) {
                tmdbMovieNameFilePath = logos[0]?.filePath.toString()
                showMovieSeriesImage(tmdbMovieNameFilePath, true)
            } else {
                showMovieSeriesImage(coverBig, false)
            }
        }

        override fun onFailure(call: Call<TMDBMovieImageCallback>, t: Throwable) {
            showMovieSeriesImage(coverBig, false)
        }
    }

    /**
     * Inner class, so it reads the outer loginPreferencesSharedPref and calls the outer private
     * playbackSpeedPref through ijk. onCreate checks the radio for the saved key. Each row's radio
     * and container listener set checkedIndex and the matching check. Submit applies checkedIndex
     * to the player and saves it; cancel only dismisses.
     */
    inner class CustomDialogPlayBackSpeed(val c: Activity) : Dialog(c) {
        // Selected option, 0 (0.25x) up to 7 (2x)
        private var checkedIndex = 0

        var btnCancel: LinearLayout? = null
        var btnSubmit: LinearLayout? = null
        var containerTop: TextView? = null
        var rbOne: RadioButton? = null
        var rbTwo: RadioButton? = null
        var rbThree: RadioButton? = null
        var rbFour: RadioButton? = null
        var rbFive: RadioButton? = null
        var rbSix: RadioButton? = null
        var rbSeven: RadioButton? = null
        var rbEight: RadioButton? = null
        var containerOne: LinearLayout? = null
        var containerTwo: LinearLayout? = null
        var containerThree: LinearLayout? = null
        var containerFour: LinearLayout? = null
        var containerFive: LinearLayout? = null
        var containerSix: LinearLayout? = null
        var containerSeven: LinearLayout? = null
        var containerEight: LinearLayout? = null
        var tvOne: TextView? = null
        var tvTwo: TextView? = null
        var tvThree: TextView? = null
        var tvFour: TextView? = null
        var tvFive: TextView? = null
        var tvSix: TextView? = null
        var tvSeven: TextView? = null
        var tvEight: TextView? = null

        /**
         * Each select action pairs an index with setSelectedPlayBackSpeedAsN, N being the index
         * plus one, e.g. index 0 checks rbOne and submit then applies 0.25f.
         */
        fun selectSpeed0Point25AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 0
            speed.setSelectedPlayBackSpeedAs1()
        }

        fun selectSpeed0Point25Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 0
            speed.setSelectedPlayBackSpeedAs1()
        }

        /**
         * Index 5 pairs with rbSix; submit then applies 1.5f.
         */
        fun selectSpeed1Point5Alt2Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 5
            speed.setSelectedPlayBackSpeedAs6()
        }

        fun selectSpeed1Point5AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 5
            speed.setSelectedPlayBackSpeedAs6()
        }

        /**
         * Index 6 pairs with rbSeven; submit then applies 1.75f.
         */
        fun selectSpeed1Point75Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 6
            speed.setSelectedPlayBackSpeedAs7()
        }

        fun selectSpeed1Point75AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 6
            speed.setSelectedPlayBackSpeedAs7()
        }

        /**
         * Index 7 pairs with rbEight; submit then applies 2.0f.
         */
        fun selectSpeed2Point0Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 7
            speed.setSelectedPlayBackSpeedAs8()
        }

        fun selectSpeed2Point0AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 7
            speed.setSelectedPlayBackSpeedAs8()
        }

        fun applySelectedSpeedAction(speed: CustomDialogPlayBackSpeed, ijk: BravovikPlayerIJK, view: View){
            // Each case stores its key through playbackSpeedPref, sets the speed label and calls
            // setSpeed, e.g. index 4 gives 1.25f. The dialog then dismisses; an exception skips
            // the dismiss and leaves it open.
            try {
                when (speed.checkedIndex) {
                    0 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-e03625b01e932c5772dbeadb52e9cb29",
                            "ScKit-c0b6f3521d814850"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) + StringDecoder.decode(
                            "ScKit-6608a9e0266a8170a0d629a95b8ab6b2", "ScKit-c0b6f3521d814850")
                        ijk.binding?.mVideoView?.setSpeed(0.25f)
                    }
                    1 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-539057363a183e7d21a4b175724aac6e",
                            "ScKit-c0b6f3521d814850"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-336dce50b02ae256576811555e278538", "ScKit-c0b6f3521d814850")
                        ijk.binding?.mVideoView?.setSpeed(0.5f)
                    }
                    2 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-a9e49f07d2d8fc7b83ccc5396c8b0845",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-977021f93faa1672f75bc44d66d68755", "ScKit-c0b6f3521d814850")
                        ijk.binding?.mVideoView?.setSpeed(0.75f)
                    }
                    3 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-1e5cbf20ee0ef617a4c11388a3e1a03b",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-1635ffd84c31c8c523fcc872b99d369e", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(1.0f)
                    }
                    4 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-9ec18d11acfe2641bc5914ba0d22feef",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-0d6a53d7d9470dc74c69b282e0647725", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(1.25f)
                    }
                    5 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-9ca16e455d40282c0f7c28f9e96d5631",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-58260560ee9a2b9b7fb227b06eeea87a", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(1.5f)
                    }
                    6 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-2531d5bc7883c6ec76787daae9b73583",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-63dfc212d344d3c34f1f8c4a5d78c106", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(1.75f)
                    }
                    7 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-602eedd05d7cf52144495b936951d1d9",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-5b6121cad5e206e4835acfba1c357320", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(2.0f)
                    }
                }
                speed.dismiss()
            } catch (_: Exception) {
            }
        }

        fun dismissDialogAction(speed: CustomDialogPlayBackSpeed, view: View){
            try {
                speed.dismiss()
            } catch (_: Exception) {
            }
        }

        /**
         * Index 3 pairs with rbFour, the row matched by the default key, and submit applies 1.0f.
         */
        fun selectSpeed1Point0Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 3
            speed.setSelectedPlayBackSpeedAs4()
        }

        fun selectSpeed1Point0AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 3
            speed.setSelectedPlayBackSpeedAs4()
        }

        /**
         * Index 1 pairs with rbTwo; submit then applies 0.5f.
         */
        fun selectSpeed0Point5AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 1
            speed.setSelectedPlayBackSpeedAs2()
        }

        fun selectSpeed0Point5Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 1
            speed.setSelectedPlayBackSpeedAs2()
        }

        /**
         * Index 2 pairs with rbThree; submit then applies 0.75f.
         */
        fun selectSpeed0Point75AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 2
            speed.setSelectedPlayBackSpeedAs3()
        }

        fun selectSpeed0Point75Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 2
            speed.setSelectedPlayBackSpeedAs3()
        }

        /**
         * Index 4 pairs with rbFive; submit then applies 1.25f.
         */
        fun selectSpeed1Point25Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 4
            speed.setSelectedPlayBackSpeedAs5()
        }

        public override fun onCreate(savedInstanceState: Bundle?) {
            // Views are found after setContentView. findViewById returns null for an id absent
            // from the layout, and the ?. calls below then skip that row.
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_player_playback_speed)
            containerTop = findViewById(R.id.container_top)
            btnSubmit = findViewById(R.id.btn_submit)
            btnCancel = findViewById(R.id.btn_cancel)

            containerOne = findViewById(R.id.container_one)
            rbOne = findViewById(R.id.rb_one)
            tvOne = findViewById(R.id.tv_one)

            containerTwo = findViewById(R.id.container_two)
            rbTwo = findViewById(R.id.rb_two)
            tvTwo = findViewById(R.id.tv_two)

            containerThree = findViewById(R.id.container_three)
            rbThree = findViewById(R.id.rb_three)
            tvThree = findViewById(R.id.tv_three)

            containerFour = findViewById(R.id.container_four)
            rbFour = findViewById(R.id.rb_four)
            tvFour = findViewById(R.id.tv_four)

            containerFive = findViewById(R.id.container_five)
            rbFive = findViewById(R.id.rb_five)
            tvFive = findViewById(R.id.tv_five)

            containerSix = findViewById(R.id.container_six)
            rbSix = findViewById(R.id.rb_six)
            tvSix = findViewById(R.id.tv_six)

            containerSeven = findViewById(R.id.container_seven)
            rbSeven = findViewById(R.id.rb_seven)
            tvSeven = findViewById(R.id.tv_seven)

            containerEight = findViewById(R.id.container_eight)
            rbEight = findViewById(R.id.rb_eight)
            tvEight = findViewById(R.id.tv_eight)

            // The saved key picks the checked row; a value matching none of the eight keys leaves
            // every radio unchecked and checkedIndex at 0.
            val defValue = StringDecoder.decode("ScKit-1e5cbf20ee0ef617a4c11388a3e1a03b", "ScKit-fe17491de19bcaa0")
            val speedDefaultValue: String? = loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_PLAYBACK_SPEED,
                defValue
            )
            // Check the radio button that matches the saved playback speed
            when (speedDefaultValue) {
                StringDecoder.decode("ScKit-e03625b01e932c5772dbeadb52e9cb29", "ScKit-c0b6f3521d814850") -> {
                    this.checkedIndex = 0
                    setSelectedPlayBackSpeedAs1()
                }

                StringDecoder.decode("ScKit-539057363a183e7d21a4b175724aac6e", "ScKit-c0b6f3521d814850") -> {
                    this.checkedIndex = 1
                    setSelectedPlayBackSpeedAs2()
                }

                StringDecoder.decode("ScKit-a9e49f07d2d8fc7b83ccc5396c8b0845", "ScKit-fe17491de19bcaa0") -> {
                    this.checkedIndex = 2
                    setSelectedPlayBackSpeedAs3()
                }

                defValue-> {
                    this.checkedIndex = 3
                    setSelectedPlayBackSpeedAs4()
                }

                StringDecoder.decode("ScKit-9ec18d11acfe2641bc5914ba0d22feef", "ScKit-fe17491de19bcaa0") -> {
                    this.checkedIndex = 4
                    setSelectedPlayBackSpeedAs5()
                }

                StringDecoder.decode("ScKit-9ca16e455d40282c0f7c28f9e96d5631", "ScKit-fe17491de19bcaa0") -> {
                    this.checkedIndex = 5
                    setSelectedPlayBackSpeedAs6()
                }

                StringDecoder.decode("ScKit-2531d5bc7883c6ec76787daae9b73583", "ScKit-fe17491de19bcaa0") -> {
                    this.checkedIndex = 6
                    setSelectedPlayBackSpeedAs7()
                }

                StringDecoder.decode("ScKit-602eedd05d7cf52144495b936951d1d9", "ScKit-fe17491de19bcaa0") -> {
                    this.checkedIndex = 7
                    setSelectedPlayBackSpeedAs8()
                }
            }

            // Each row gets two listeners, on the radio and on its container, so a tap on either
            // selects it.
            rbOne?.setOnClickListener(SpeedOneRadioClickListener(this))

            containerOne?.setOnClickListener(SpeedOneContainerClickListener(this))

            rbTwo?.setOnClickListener(SpeedTwoRadioClickListener(this))

            containerTwo?.setOnClickListener(SpeedTwoContainerClickListener(this))

            rbThree?.setOnClickListener(SpeedThreeRadioClickListener(this))

            containerThree?.setOnClickListener(SpeedThreeContainerClickListener(this))

            rbFour?.setOnClickListener(SpeedFourRadioClickListener(this))

            containerFour?.setOnClickListener(SpeedFourContainerClickListener(this))

            rbFive?.setOnClickListener(SpeedFiveRadioClickListener(this))

            containerFive?.setOnClickListener(SpeedFiveContainerClickListener(this))

            rbSix?.setOnClickListener(SpeedSixRadioClickListener(this))

            containerSix?.setOnClickListener(SpeedSixContainerClickListener(this))

            rbSeven?.setOnClickListener(SpeedSevenRadioClickListener(this))

            containerSeven?.setOnClickListener(SpeedSevenContainerClickListener(this))

            rbEight?.setOnClickListener(SpeedEightRadioClickListener(this))

            containerEight?.setOnClickListener(SpeedEightContainerClickListener(this))

            // Submit also gets the outer activity, since applying a speed changes the player, the
            // label and the stored preference.
            btnSubmit?.setOnClickListener(SpeedSubmitClickListener(this, this@BravovikPlayerIJK))

            btnCancel?.setOnClickListener(SpeedCancelClickListener(this))
        }

        fun selectSpeedOption5(speed: CustomDialogPlayBackSpeed, view: View) {
            speed.checkedIndex = 4
            speed.setSelectedPlayBackSpeedAs5()
        }

        private fun selectSpeedOption0(speed: CustomDialogPlayBackSpeed, view: View) {
            speed.checkedIndex = 0
            speed.setSelectedPlayBackSpeedAs1()
        }

        private fun selectSpeedOption15(speed: CustomDialogPlayBackSpeed, view: View) {
            speed.checkedIndex = 5
            speed.setSelectedPlayBackSpeedAs6()
        }

        private fun selectSpeedOption17(speed: CustomDialogPlayBackSpeed, view: View) {
            speed.checkedIndex = 6
            speed.setSelectedPlayBackSpeedAs7()
        }

        /**
         * Checks only rbEight and clears the other seven; the eight setters differ only in which
         * radio stays checked.
         */
        private fun setSelectedPlayBackSpeedAs8() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = true
        }

        private fun setSelectedPlayBackSpeedAs7() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = true
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs6() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = true
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs5() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = true
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs4() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = true
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs3() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = true
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs2() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = true
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs1() {
            rbOne?.isChecked = true
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        fun clickSpeedOption17(speed: CustomDialogPlayBackSpeed, view: View) {
            this.selectSpeedOption17(speed, view)
        }

        fun clickSpeedOption0(speed: CustomDialogPlayBackSpeed, view: View) {
            this.selectSpeedOption0(speed, view)
        }

        fun clickSpeedOption15(speed: CustomDialogPlayBackSpeed, view: View) {
            this.selectSpeedOption15(speed, view)
        }

        // Tints the focused speed option's radio button and label white, and restores the theme color when focus leaves.
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // Compares the view's tag with eight tags from StringDecoder. Kotlin's == on these
                // values compares content, so a view whose tag is missing or different changes
                // nothing.
                val tagEight = StringDecoder.decode("ScKit-b5a5450fa51b4eb55ad4c54e0d1eb9c1",
                    "ScKit-8bda9566f664696b")
                val tagSeven = StringDecoder.decode("ScKit-82c285b892b0effd8e4fc793d855feff",
                    "ScKit-8076e5ba64a03f39")
                val tagSix = StringDecoder.decode("ScKit-a49938a6548322880f4273697c804741",
                    "ScKit-8076e5ba64a03f39")
                val tagFive = StringDecoder.decode("ScKit-115b92d71f282dfd84524ed19f1a0ff9",
                    "ScKit-8076e5ba64a03f39")
                val tagFour = StringDecoder.decode("ScKit-31cbd27daa88a99a48fdca42be5eacd7",
                    "ScKit-8076e5ba64a03f39")
                val tagThree = StringDecoder.decode("ScKit-1692aaf56a8a8c27ac209d6515281cd9",
                    "ScKit-8076e5ba64a03f39")
                val tagTwo = StringDecoder.decode("ScKit-b60cbaaf3093c453253286d108bec055",
                    "ScKit-8076e5ba64a03f39")
                val tagOne = StringDecoder.decode("ScKit-63e9ea6181d748d7f9e9ae5b4043f9f7",
                    "ScKit-29153c34a80f9606")
                try {
                    if (hasFocus) {
                        if (view != null && view.getTag() == tagOne
                        ) {
                            rbOne?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvOne?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagTwo
                        ) {
                            rbTwo?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvTwo?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagThree
                        ) {
                            rbThree?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvThree?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagFour
                        ) {
                            rbFour?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvFour?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagFive
                        ) {
                            rbFive?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvFive?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagSix
                        ) {
                            rbSix?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvSix?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagSeven
                        ) {
                            rbSeven?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvSeven?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagEight
                        ) {
                            rbEight?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvEight?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        }
                    } else {
                        // The unfocused color is fetched once per blur through
                        // Common.getColorAccordingToTheme.
                        val color = Common.getColorAccordingToTheme(context, ThemeColors.unfocusedColor)
                        if (view != null && view.getTag() == tagOne
                        ) {
                            rbOne?.buttonTintList = ColorStateList.valueOf(color)
                            tvOne?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagTwo
                        ) {
                            rbTwo?.buttonTintList = ColorStateList.valueOf(color)
                            tvTwo?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagThree
                        ) {
                            rbThree?.buttonTintList = ColorStateList.valueOf(color)
                            tvThree?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagFour
                        ) {
                            rbFour?.buttonTintList = ColorStateList.valueOf(color)
                            tvFour?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagFive
                        ) {
                            rbFive?.buttonTintList = ColorStateList.valueOf(color)
                            tvFive?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagSix
                        ) {
                            rbSix?.buttonTintList = ColorStateList.valueOf(color)
                            tvSix?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagSeven
                        ) {
                            rbSeven?.buttonTintList = ColorStateList.valueOf(color)
                            tvSeven?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagEight
                        ) {
                            rbEight?.buttonTintList = ColorStateList.valueOf(color)
                            tvEight?.setTextColor(color)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
