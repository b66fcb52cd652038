package com.bravovik.smarterspro.player

import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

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
class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener  {
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    var isSeekbarValueChanged: Boolean = false

    var episode_id: String = ""
    var videoTitle: String = ""
    private var num: String = ""


    var typeofStream: String = ""
    var container_extension: String = ""
    var type: String = ""
    private var liveListDetailAvailableChannels_Temp: ArrayList<LiveStreamsDBModel>? = null

    var video_num: Int = 0
    private var openedStreamId: Int = -1
    private var trans_top_out: Animation? = null
    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback?>? = null
    private var currentAPPType: String? = null
    private var replayVideo = false
    private var currentSeasonNumOfPlayingEpisode = 0
    private var showSeasonPosterRunnable: Runnable? = null
    private var mFilePath: String? = null
    private var openedStreamDuration = 0

    private var currentProgramStreamID = 0

    companion object {
        private var lockEnabled: Boolean = false
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_play) {
            //ivPlay
            val isPrepared = (binding?.mVideoView != null && binding?.mVideoView!!.playerIsPrepared)
            stopHeaderFooterRunnable()
            showHeaderFooter()
            if (isPrepared) {
                autoHideAfterFewSeconds(1000)
                binding?.mVideoView?.start()
                binding?.mVideoView?.UpdateProgressTime()
                binding?.ivPlay?.visibility = View.GONE
                binding?.ivPause?.visibility = View.VISIBLE
                binding?.ivPause?.requestFocus()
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

            // The season poster is scheduled only when the player is prepared and actually paused,
            // and it appears after 10 s.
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
            currentPlayingSeasonEpisodes()
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                }
            }, 200)
        } else if (v.id == R.id.ll_crop) {
            //llCrop
            stopHeaderFooterRunnable()
            autoHideAfterFewSeconds(5000)

            stopSeasonPosterRunnable()
            // The poster runnable is stopped so it cannot cover the video while the aspect ratio
            // changes.
            binding?.mVideoView?.toggleAspectRatio()
        } else if (v.id == R.id.ll_playback_speed) {  //llPlaybackSpeed
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            playbackSpeedPopUp()
        } else if (v.id == R.id.ll_next_episode) { //llNextEpisode
            // For this stream type the next-episode control does nothing, and the matching branch
            // further down is left empty.
            if (type == StringDecryptor.decrypt(
                    "ScKit-d49e41073c7f5c79b28a19cbe3c88c0e",
                    "ScKit-049d74bed9551484"
                )
            ) return
            var mCurrentPosition: Long
            val currentPlayingVideo = VideoInfo.myObj

            // Save the progress of the episode being left before switching
            try {
                // The position is read before next() switches items, so it belongs to the episode
                // being left. A failed save is swallowed so that switching still goes ahead.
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
            next()
            binding?.hpSeekbar?.progress = 0
            mCurrentPosition = 0.toLong()
            // Read after next(), so this is whatever index next() left in the shared VideoInfo
            // object, not the index of the episode just saved.
            val currentWindowIndex = currentPlayingVideo.currentWindowIndex
            var duration = 0

            if (type == StringDecryptor.decrypt(
                    "ScKit-d49e41073c7f5c79b28a19cbe3c88c0e",
                    "ScKit-049d74bed9551484"
                )
            ) {

            } else if (type == StringDecryptor.decrypt(
                    "ScKit-babc77748e307dff7d56b717153c72e8",
                    "ScKit-a649bea31815f0e8"
                )
            ) {
                // Needs at least two episodes. With zero or one, or an index past the end,
                // replayVideo is false and nothing new is loaded.
                if (liveListDetailAvailableSeries != null && (liveListDetailAvailableSeries!!.size > 1)) {

                    if (currentWindowIndex <= liveListDetailAvailableSeries!!.size - 1) {
                        val lastEpisode = (currentWindowIndex
                                == liveListDetailAvailableSeries!!.size - 1)
                        // The index of the last entry hides the next button. For example, with 5
                        // episodes, index 4 hides it.
                        if (lastEpisode) {
                            binding?.llNextEpisode?.visibility = View.GONE
                        } else binding?.llNextEpisode?.visibility = View.VISIBLE

                        videoTitle = liveListDetailAvailableSeries!![currentWindowIndex]?.title
                            ?: ""
                        container_extension =
                            liveListDetailAvailableSeries!![currentWindowIndex]?.containerExtension
                                ?: ""
                        num = liveListDetailAvailableSeries!![currentWindowIndex]?.id ?: ""

                        // Milliseconds from the view become seconds, read before the new path is
                        // set. For example, 2,700,000 ms gives 2700.
                        duration = (binding?.mVideoView?.duration ?: 0) / 1000

                        currentSeasonNumOfPlayingEpisode =
                            liveListDetailAvailableSeries!![currentWindowIndex]?.seasonNumber
                                ?: 0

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
            if (replayVideo) {
                var elapsedTime = 0.toLong()
                val watchTimeStatus =
                    isSeriesStreamAvailableInRecentWatchFirebase(
                        episode_id
                    )
                // 0 plays the episode from the start and a positive value resumes it. Any other
                // value loads nothing.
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
                        // Null entries are skipped and only the first match is used.
                        val currentObt = AppConst.seriesRecentList.filter {
                            it != null && it.episodeID == episode_id
                        }
                            .getOrNull(0)
                        if (currentObt != null) {
                            elapsedTime = currentObt.episodeElapsedTime
                            // Elapsed time is stored in seconds and the seekbar needs
                            // milliseconds. For example, 90 s becomes 90000 ms.
                            mCurrentPosition =
                                TimeUnit.SECONDS.toMillis(currentObt.episodeElapsedTime)

                            // When the view reports no duration yet, the total stored with the
                            // recently watched entry is used instead.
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
                            // Float division, for example 2673 / 2700 * 100 = 99. With duration 0
                            // this gives Infinity, which rounds to Int.MAX_VALUE. When elapsedTime
                            // is also 0 it gives NaN, and roundToInt throws on NaN, so percentage
                            // stays 0.
                            percentage = (elapsedTime.toFloat() / duration * 100).roundToInt()
                        } catch (ex: java.lang.Exception) {
                        }
                        // An episode at 99% or more counts as finished and restarts from the
                        // beginning.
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
                // For the series type, the shared VideoInfo and Common.episodeList are pointed at
                // the new episode and its list.
                if (type == StringDecryptor.decrypt(
                        "ScKit-babc77748e307dff7d56b717153c72e8",
                        "ScKit-a649bea31815f0e8"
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
                    "ScKit-babc77748e307dff7d56b717153c72e8",
                    "ScKit-a649bea31815f0e8"
                )
            ) {
                currentProgramStreamID = Common.parseIntZero(
                    liveListDetailAvailableSeries?.get(currentWindowIndex)?.id ?: ""
                )
            }
            // Without preferences the method returns here and the index is not saved. The index is
            // stored as a string.
            val editor = loginPreferencesSharedPref?.edit() ?: return
            editor.putString(
                AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION,
                currentWindowIndex.toString()
            ).apply()
        } else if (v.id == R.id.ll_hp_lock_click) {   //llHPLockClick
            stopHeaderFooterRunnable()
            hideHeaderFooter()
            // Kept in the companion object, so the lock state is shared by every instance of this
            // activity.
            lockEnabled = true
            binding?.mVideoView?.showLockUnlock()
            binding?.mVideoView?.autoHideLockUnlockAfterFewSecondsMobile(3000)
        } else if (v.id == R.id.iv_unlock_button) {   //ivUnlockButton
            stopHeaderFooterRunnable()
            lockEnabled = false
            // The animation is started before the view is set to GONE.
            binding?.llScreenLocked?.startAnimation(trans_top_out)
            binding?.llScreenLocked?.visibility = View.GONE
            binding?.mVideoView?.showHeaderFooter()
            binding?.mVideoView?.autoHideAfterFewSecondsMobile(3000)
        }
    }
}
