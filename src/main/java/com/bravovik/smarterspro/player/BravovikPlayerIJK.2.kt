package com.bravovik.smarterspro.player

import android.view.View
import android.view.animation.Animation
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.utils.AppConst

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var picture_in_pic: Boolean = false
    private var pipEnabledFromSettings: Boolean = false

    // animation
    private var fade_out: Animation? = null
    private var settingsBoxFadeOut: Animation? = null
    private var episodesBoxSlideDown: Animation? = null

    /**
     * Each back press closes only the topmost visible layer, in this order: poster box, auto-play
     * popup, episodes box, settings box, then the header/footer controls. The screen is left only
     * when none of these is showing.
     */
    private fun backPressed() {
        if (binding?.rlMoviePosterBox != null && binding?.rlMoviePosterBox?.visibility == View.VISIBLE) {
            stopSeasonPosterRunnable()
        } else {
            // Runs on every press except when the poster box is showing.
            binding?.mVideoView?.hideSystemUi()
            if (binding?.autoPlayPopupLayout?.rlNextEpisode != null && binding?.autoPlayPopupLayout?.rlNextEpisode?.visibility == View.VISIBLE) {
                binding?.mVideoView?.hideAutoPlayScreen()
            } else if (binding?.rlEpisodesBox != null && binding?.rlEpisodesBox?.visibility == View.VISIBLE) {
                binding?.rlEpisodesBox?.startAnimation(episodesBoxSlideDown)
                binding?.rlEpisodesBox?.visibility = View.GONE
            } else {
                // Stopped before the settings box or controls are hidden, so the header/footer
                // runnable is cancelled whichever of those branches runs.
                stopHeaderFooterRunnable()
                if (binding?.rlSettingsBox != null && binding?.rlSettingsBox?.visibility == View.VISIBLE) {
                    binding?.rlSettingsBox?.startAnimation(settingsBoxFadeOut)
                    binding?.rlSettingsBox?.visibility = View.GONE
                } else {
                    if (binding?.llPlayerHeaderFooter != null && binding?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
                        // Fade-outs start while the views are still visible. Setting GONE
                        // afterwards lets each one animate out. The side controls are checked
                        // again below because starting an animation leaves their visibility
                        // unchanged.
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
                        // Picture-in-picture needs both the settings flag and picture_in_pic. On
                        // success it returns without finishing. If minimize() throws, the press
                        // falls through to finish().
                        if (pipEnabledFromSettings && picture_in_pic) {
                            try {
                                minimize()
                                return
                            } catch (ignored: Exception) {
                            }
                        }
                        // Set only on the path that closes the screen, never when a layer is
                        // merely dismissed.
                        AppConst.setBackPressedFromPlayerScreen(true)
                        finish()
                    }
                }
            }
        }
    }

}
