package com.bravovik.smarterspro.player

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.TrafficSpeedMeasure

// Part 5 of 23 of the BravovikPlayerIJK class. This part holds the header and footer
// hiding, the animation setup, the recent-watch lookup, the EPG loading placeholders,
// the network speed display and the next-episode logic.
// Used here, declared in other parts:
//   private fun showCurrentSeasonEpisodes()
class BravovikPlayerIJK : BaseActivity(), ITrafficSpeedListener, View.OnClickListener {
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var context: Context? = null
    private var type: String = ""
    private var loginPreferencesSharedPref: SharedPreferences? = null
    // Playlist
    private var liveListDetailAvailableSeries: MutableList<GetEpisdoeDetailsCallback>? = null
    //---------------Animations------------
    private var episodesBoxSlideDown: Animation? = null
    private var episodesBoxSlideUp: Animation? = null
    private var settingsBoxFadeIn: Animation? = null
    private var settingsBoxFadeOut: Animation? = null
    private var fade_out: Animation? = null
    private var trans_bottom_in: Animation? = null
    private var fade_in: Animation? = null
    private var trans_zoom_in: Animation? = null
    private var trans_zoom_out: Animation? = null
    private var trans_top_in: Animation? = null
    private var trans_top_out: Animation? = null
    private var showSeasonPosterHandler: Handler? = null
    private var handlerSeekbar: Handler? = null
    private var showNetworkConnectionSpeedInPlayerScreen = false
    private var trafficSpeedMeasure: TrafficSpeedMeasure? = null

    /**
     * Fades out and hides the header and footer and the brightness, seek, play and volume
     * controls, but only if the header and footer bar is visible.
     */
    private fun hideHeaderFooter() {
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
            // All fade-outs are started before any view is set to GONE, so each visibility check
            // in the block above still sees the state from before hiding.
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
        // Runs whether or not the header and footer were showing, so every call clears the drag
        // state of the video view.
        val vv = binding?.mVideoView
        vv?.setDragging(false)
    }

    private fun initializeVariables() {
        // Both handlers post to the main looper, so work posted through them runs on the UI thread
        // and may touch views.
        showSeasonPosterHandler = Handler(Looper.getMainLooper())
        handlerSeekbar = Handler(Looper.getMainLooper())

        //----------Animations----------------
        trans_top_in = AnimationUtils.loadAnimation(context, R.anim.trans_top_in)
        trans_top_out = AnimationUtils.loadAnimation(context, R.anim.trans_top_out)
        fade_in = AnimationUtils.loadAnimation(context, R.anim.player_fade_in_animation)
        // hideHeaderFooter uses this animation for every control it hides.
        fade_out = AnimationUtils.loadAnimation(context, R.anim.player_fade_out_animation)
        // Right-to-left locales slide the settings box in and out on the left side, others on the
        // right.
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

    /**
     * Returns 1 if any non-null entry in the recent series list has this episode ID, else 0, so an
     * empty list gives 0. Any exception while scanning also yields 0, because the loop stops right
     * after a match.
     */
    private fun isSeriesStreamAvailableInRecentWatchFirebase(episode_id: String): Int {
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
        // Placeholder state shown while programme data loads; the time fields are blanked so no
        // stale times remain.
        binding?.progressBar?.setProgress(0)
        binding?.tvCurrentProgram?.setText(resources.getString(R.string.now_loading))
        binding?.tvCurrentTime?.setText("")
        binding?.tvNextProgram?.setText(resources.getString(R.string.next_loading))
        binding?.tvNextProgramTime?.setText("")
    }

    private fun networkSpeedInitialized() {
        try {
            // Speed views are cleared and hidden first, so nothing old shows when measuring stays
            // off.
            binding?.tvNetworkSpeed?.setText("")
            binding?.ivNetworkSpeed?.setVisibility(View.GONE)
            binding?.tvNetworkSpeed?.setVisibility(View.GONE)
            // A missing preference, or no preferences object at all, falls back to the same
            // default.
            showNetworkConnectionSpeedInPlayerScreen =
                loginPreferencesSharedPref?.getBoolean(AppConst.LOGIN_PREF_NETWORK_SPEED, AppConst.defaultNetworkSpeed)
                    ?: AppConst.defaultNetworkSpeed
            // Speed measuring starts only when the preference is on and the type differs from this
            // decoded value; otherwise the speed views stay hidden as reset above.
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
        val myObj = VideoInfo.myObj
        if (type == StringDecoder.decode("ScKit-c86f83cb8bfee40573733e4ce225edda", "ScKit-74e5299e6a3ff2ec")) {
            myObj.currentWindowIndex = myObj.currentWindowIndex + 1
        } else if (type == StringDecoder.decode("ScKit-b8f2bae08ddfde5d1c0270f402c7b5cb", "ScKit-74e5299e6a3ff2ec")) {
            // With a null or empty episode list the index just grows by one, as in the other type
            // branches, with no wrap applied here.
            if (liveListDetailAvailableSeries != null) {
                if (!liveListDetailAvailableSeries!!.isEmpty()) {
                    // Wraps to the first episode after the last one, e.g. with 5 episodes index 4
                    // becomes 0 and index 2 becomes 3.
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

    companion object {
        // Shows the episodes of the current season when the matching control is clicked
        private fun onClickAction(ijk: BravovikPlayerIJK) {
            ijk.showCurrentSeasonEpisodes()
        }
    }

}
