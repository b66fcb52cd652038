package com.bravovik.smarterspro.player

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.bravovik.smarterspro.activity.APPInPurchaseActivity
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.TrafficSpeedMeasure
import java.text.SimpleDateFormat
import java.util.Locale
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var context: Context? = null

    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var openedStreamDuration = 0

    private var type = ""
    private var episodesBoxSlideDown: Animation? = null
    private var loginPreferencesSharedPref_billing_p: SharedPreferences? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var ref: DatabaseReference? = null

    private var picture_in_pic = false
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null

    private var trans_bottom_in: Animation? = null
    private var trans_top_in: Animation? = null
    private var trans_top_out: Animation? = null
    private var trans_zoom_in: Animation? = null

    private var settingsBoxFadeOut: Animation? = null

    private var fade_in: Animation? = null
    private var fade_out: Animation? = null
    private var rq = true

    private var liveListDetailAvailableSeries: MutableList<GetEpisdoeDetailsCallback>? = null

    private var showNetworkConnectionSpeedInPlayerScreen = false
    private var trafficSpeedMeasure: TrafficSpeedMeasure? = null

    private var dfo_path = ""
    private var onCreate = true
    private var currentAPPType: String? = null

    private var programTimeFormat: SimpleDateFormat? = null

    private var epgChannelID: String? = null
    private var isStreamWatchedCompletely = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Full-screen layout is reapplied after rotation or a resize, such as entering
        // picture-in-picture.
        super.onConfigurationChanged(newConfig)
        adjustFullScreen(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this@BravovikPlayerIJK
        binding = BravovikPlayerIjkVodSeriesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Everything below runs only when this flag is set; otherwise the inflated layout is shown
        // with no player, listeners or preferences set up.
        if (AppConst.k12ee43cdsaceew32ljhlk1312c3c2DQff) {
            loginPreferencesSharedPref_billing_p =
                getSharedPreferences(AppConst.LOGIN_PREF_BILLING_P, 0)
            // The type extra is read before the billing check because the check itself compares
            // against it. The !! throws if the extra is present but null.
            if (intent != null && intent.hasExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"))) {
                type = intent.getStringExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"))!!
            }
            // A null from getBillingP throws here rather than counting as not billed.
            if (Common.getBillingP(loginPreferencesSharedPref_billing_p)!! || type == StringDecoder.decode("ScKit-4ed3d9faea41225bed4ba01aa9f3e0fb", "ScKit-66e2836a5aa612bc")) {
                loginPreferencesSharedPref = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                try {
                    // If Firebase is unavailable, ref stays null and setup carries on.
                    ref = FirebaseDatabase.getInstance().reference
                } catch (_: Exception) {
                }
                picture_in_pic = Common.getPicInPic(context!!)
                programTimeFormat =
                    SimpleDateFormat(Common.getTimeFormat(this@BravovikPlayerIJK), Locale.US)
                // PictureInPictureParams exists only from API 26, so older devices never get a
                // builder even when the setting is on.
                if (picture_in_pic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mPictureInPictureParamsBuilder = PipParamsBuilderFactory.create()
                }
                try {
                    // A missing native library is swallowed here, so the activity still opens and
                    // any failure shows up later at playback.
                    IjkMediaPlayer.loadLibrariesOnce(null)
                    IjkMediaPlayer.native_profileBegin(StringDecoder.decode("ScKit-64e52be1813843dadc9698233ff304d6", "ScKit-66e2836a5aa612bc"))
                } catch (_: UnsatisfiedLinkError) {
                } catch (_: Exception) {
                }
                rq = Common.avu2jnkv(context!!)
                if (intent != null) {
                    if (intent.hasExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"))) {
                        type = intent.getStringExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"))!!
                    }
                    if (intent.hasExtra(StringDecoder.decode("ScKit-ce0623d19a80d1a1f7de13d274df3275039bdb14da6be97465d9c99afb7981b3", "ScKit-26812cd496fef970"))) {
                        // Defaults to 0 when the extra carries no int.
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
                binding?.mVideoView?.setHudView(binding?.hudView)
                // The animation fields, dfo_path, type and openedStreamDuration are passed by
                // their current values. Anything that assigns them has to run before this call.
                // The brightness and volume seek bars are forced non-null and throw if the layout
                // lacks them.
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
                liveListDetailAvailableSeries = Common.getEpisodeList()
                clearAudioVideoSubtitlePrefs()
                currentAPPType = AppConst.TYPE_API
                playbackSpeedDefault()
                // Set just before playingFromOnCreate, which can read it to tell first start from
                // later restarts.
                onCreate = true
                playingFromOnCreate()
                handleBackPress()
                networkSpeedInitialized()
            } else {
                // The activity is not finished here, so it stays on the back stack behind the
                // purchase screen.
                startActivity(Intent(context, APPInPurchaseActivity::class.java))
            }
        }
    }

    /**
     * Each cleanup step has its own try, so a failure in one does not skip the rest.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (showNetworkConnectionSpeedInPlayerScreen) {
                if (trafficSpeedMeasure != null) {
                    // Measuring is only stopped here; onPause just detaches the listener.
                    trafficSpeedMeasure?.stopMeasuring()
                }
            }
        } catch (_: Exception) {
        }
        try {
            if (binding?.mVideoView != null) {
                // Clicking the cancel button stops any pending autoplay countdown before the
                // player is released.
                binding?.mVideoView!!.cancel_autoplay?.performClick()
            }
        } catch (_: Exception) {
        }
        // These two types may keep their playback state through release(false, true, false). Every
        // other type releases and finishes directly.
        if (type == StringDecoder.decode("ScKit-9b0a8777425ea93d2c86948b5790784b", "ScKit-65c80d24ee2549af") || type == StringDecoder.decode("ScKit-888fcc36832c44e86e8d53dd620994ed", "ScKit-65c80d24ee2549af")) {
            // A stream marked as watched to the end skips the release here, but its 10-second
            // handler is still stopped below.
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
        super.onPause()
        try {
            if (showNetworkConnectionSpeedInPlayerScreen) {
                if (trafficSpeedMeasure != null) {
                    // Only the listener is removed, so measuring keeps running while paused until
                    // onDestroy stops it.
                    trafficSpeedMeasure?.removeListener()
                }
            }
        } catch (_: Exception) {
        }
    }

}
