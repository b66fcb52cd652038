package com.bravovik.smarterspro.player

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.utils.AppConst

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var settingsBoxFadeIn: Animation? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null

    private val showSeasonPosterRunnable = Runnable {
        showSeasonPoster()
    }

    fun showMovieSeriesImage(movieSeriesImgUrl: String, bTmdbImage: Boolean) {
        try {
            // An empty URL changes nothing, so the views keep their previous visibility.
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
                                    // A failed load stops the pending season poster runnable.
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

                                        // A TMDB image keeps only the title image visible. The
                                        // non-TMDB branch does the reverse.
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
                // A TMDB image is loaded into the title image view and any other URL into the
                // poster view. A null binding makes the `!!` throw, and the catch below swallows
                // it, so nothing loads.
                requestBuilder.into(if (bTmdbImage) binding?.ivMovieTitleImage!! else binding?.ivMoviePosterBox!!)
            }
        } catch (ignored: Exception) {

        }
    }

    private fun showSettingsBox() {
        // This only runs while the box is GONE, so repeated calls do not restart the fade-in.
        // Focus then moves to the back button inside the box.
        if ((binding?.rlSettingsBox != null) && (binding?.rlSettingsBox?.visibility == View.GONE)) {
            binding?.rlSettingsBox?.startAnimation(settingsBoxFadeIn)
            binding?.rlSettingsBox?.visibility = View.VISIBLE
            binding?.ivBackSettings?.requestFocus()
        }
    }

    /** Returns 1 if the stream is in the recent movies list, else 0. */
    private fun streamCheckFun(openedStreamId: String): Int {
        // The scan stops at the first matching streamID. An empty list, or any exception such as a
        // failed cast of a list item, yields 0.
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
        // Any pending auto-hide is cancelled first so that an earlier timer cannot hide a bar that
        // was just shown. Auto-hide is re-armed only when showing.
        stopHeaderFooterRunnable()
        if (binding?.llPlayerHeaderFooter?.visibility == View.VISIBLE) {
            hideHeaderFooter()
        } else {
            showHeaderFooter()
            autoHideAfterFewSeconds(5000)
        }
    }

    fun checkIfAutoPlayIsVisible(): Boolean {
        return true
    }

    fun checkLoaderisVisible(): Boolean {
        // This returns false when the loader view is absent as well as when it is hidden.
        return (
                (binding?.appVideoLoading != null) && (binding?.appVideoLoading?.visibility == View.VISIBLE)
                )
    }

    /**
     * Each track key is removed with its own edit and apply. If the preferences are null, nothing
     * is removed.
     */
    fun clearAudioVideoSubtitlePrefs() {
        try {
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_AUDIO_TRACK)?.apply()
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_VIDEO_TRACK)?.apply()
            loginPreferencesSharedPref?.edit()?.remove(AppConst.LOGIN_PREF_CURRENT_SUBTITLE_TRACK)
                ?.apply()
        } catch (ignored: Exception) {
        }
    }
}
