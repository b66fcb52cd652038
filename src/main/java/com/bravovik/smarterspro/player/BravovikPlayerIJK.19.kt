package com.bravovik.smarterspro.player

import android.app.Dialog
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.utils.Common
import java.util.ArrayList

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var context: Context? = null

    private var dialog: Dialog? = null
    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback>? = null
    private var type: String = ""
    private var pipEnabledFromSettings = false
    private var picture_in_pic = false

    companion object {
        var lockEnabled = false
    }


    private var showSeasonPosterRunnable: Runnable? = null
    private var showSeasonPosterHandler: Handler? = null

    // Shows the season or movie poster while the prepared player is paused.
    fun showSeasonPoster() {
        val seriesType = StringDecryptor.decrypt("ScKit-f383260443df1d4cc86fdfd25c755a55", "ScKit-e36baee1f47cf7e2")
        try {
            // Returns unless the player is prepared and not playing. A null binding or view also
            // returns, because null fails both comparisons.
            if (binding?.mVideoView?.playerIsPrepared != true || binding?.mVideoView?.isPlaying != false) {
                return
            }
            // The poster is only allowed while the seek bar is unfocused and no dialog is on
            // screen. This flag covers the case where a dialog exists but is hidden.
            val seekbar_will_close: Boolean =
                binding?.hpSeekbar != null && binding?.hpSeekbar?.isFocused?.not() == true && dialog != null && dialog?.isShowing == false
            // This flag covers the case where no dialog exists at all.
            val dialog_will_close: Boolean =
                binding?.hpSeekbar != null && binding?.hpSeekbar?.isFocused?.not() == true && dialog == null
            // Any other state hides the poster box and drops pending poster callbacks instead of
            // showing anything.
            if (!seekbar_will_close && !dialog_will_close) {
                stopSeasonPosterRunnable()
                return
            }

            val isSeries = this.type == seriesType
            val moviesType = StringDecryptor.decrypt("ScKit-954a631a898d37f2f0f427e6f2bf6145", "ScKit-e36baee1f47cf7e2")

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
                            // A null episode id throws here, and the catch below clears the season
                            // poster and hides the box.
                            val episodeId = VideoInfo.myObj.episodeId!!
                            val currentIndex =
                                getIndexOfSeries(episodeList, Common.parseIntZero(episodeId))
                            // A null episode list or an index outside its range also throws, which
                            // lands in the same catch.
                            val currentEpisode = liveListDetailAvailableSeries!![currentIndex]

                            var colorState = false
                            var seasonIndex = 0
                            // The first season whose number matches the current episode wins.
                            // colorState records the match and seasonIndex keeps its position.
                            for (i in seasons.indices) {
                                val season = seasons[i]
                                if (season?.seasonNumber == currentEpisode?.seasonNumber) {
                                    // A null cover throws, so the catch resets seasonPoster to an
                                    // empty string.
                                    seasonPoster = season?.cover!!
                                    colorState = true
                                    seasonIndex = i
                                    break
                                }
                            }
                            if (colorState) {
                                try {
                                    // A null big cover hides the box, but seasonPoster keeps the
                                    // regular cover, so that cover is still loaded below.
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

                // An empty string means no image. The big cover takes priority over the regular
                // one.
                if (bigSeasonPoster != "") {
                    try {
                        // This return skips loading without hiding the box or stopping callbacks.
                        if (binding?.ivMoviePosterBox == null) return
                        Glide.with(context!!).load(bigSeasonPoster)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any?, target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide carry on with its normal failure
                                    // handling on the target.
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
                                    // The box is made visible only once the image has arrived, so
                                    // an empty frame is never shown.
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

    /**
     * timeout is in milliseconds. Only the newest runnable is kept in the field, and earlier
     * posted ones stay queued until stopSeasonPosterRunnable clears the handler. A null handler
     * posts nothing.
     */
    fun showSeasonPosterRunnable(timeout: Int) {
        showSeasonPosterRunnable = ItemLongClickListener2(this)
        showSeasonPosterHandler?.postDelayed(showSeasonPosterRunnable!!, timeout.toLong())
    }

    fun stopHeaderFooterRunnable() {
        // While locked or while autoplay is visible, the pending header/footer hide stays
        // scheduled.
        if (lockEnabled || checkIfAutoPlayIsVisible()) return
        if (binding?.mVideoView?.hideShowHeaderFooterHandler != null && binding?.mVideoView != null)
            binding?.mVideoView?.hideShowHeaderFooterHandler?.removeCallbacksAndMessages(null)
    }

    fun stopSeasonPosterRunnable() {
        // This clears every callback and message on this handler, not only the poster runnable.
        showSeasonPosterHandler?.removeCallbacksAndMessages(null)
        if (binding?.rlMoviePosterBox != null)
            binding?.rlMoviePosterBox?.visibility = View.GONE
    }

    private val ACTION_MEDIA_CONTROL: String
    private val EXTRA_CONTROL_TYPE: String
    private val REQUEST_REWIND: Int
    private val REQUEST_FORWARD: Int

    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null

    fun updatePictureInPictureActions(
        iconId: Int, title: String?, controlType: Int, requestCode: Int
    ) {
        val forwardTitle = StringDecryptor.decrypt("ScKit-d970f0d3783bc1a2db0859fde4121c83", "ScKit-7c9838ccc039543e")
        val rewindTitle = StringDecryptor.decrypt("ScKit-3c09427c08a1f4817336662fc8a87285", "ScKit-7c9838ccc039543e")
        try {
            // Actions are rebuilt only when PiP is enabled in settings and picture_in_pic is set.
            // Otherwise the current PiP actions are left unchanged.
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
                // PendingIntent identity ignores extras, and FLAG_UPDATE_CURRENT overwrites them.
                // A requestCode equal to REQUEST_REWIND or REQUEST_FORWARD would therefore make
                // those buttons send the centre control type.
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
                // List order is the on-screen order: rewind, the passed action, then forward.
                actions.add(
                    RemoteActionFactory.create(
                        rewindIcon, rewindTitle, rewindTitle, rewindIntent
                    )
                )
                // A null title throws here. The exception is swallowed, so no actions are applied.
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
                // A null builder also throws and is silently swallowed.
                PipActionsApplier.applyActions(mPictureInPictureParamsBuilder!!, actions)
                val params = PipParamsBuilder.build(mPictureInPictureParamsBuilder!!)
                PipParamsApplier.applyParams(this, params)
            }
        } catch (e: Exception) {
        }
    }
}
