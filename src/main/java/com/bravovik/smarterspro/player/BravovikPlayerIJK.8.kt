package com.bravovik.smarterspro.player

import android.app.Dialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.binder.TableLayoutBinder
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.concurrent.TimeUnit

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var currentAPPType: String? = null
    private var m3uVideoURL: String? = null

    private var binding: BravovikPlayerIjkVodSeriesBinding? = null

    private var liveListDetailAvailableChannels_Temp: ArrayList<LiveStreamsDBModel>? = null

    private var currentSeasonNumOfPlayingEpisode = 0
    private var openedStreamId: Int = -1
    private var openedStreamDuration: Int = 0

    private var currentProgramStreamID = 0

    private var episode_id = ""
    private var mFilePath: String? = null

    private fun playFirstTimeSeries(pDetailSeason: List<GetEpisdoeDetailsCallback>?, lastPlayedEpisodeID: Int) {
        // A null or empty list returns before any player or preference state is touched.
        if (pDetailSeason == null || pDetailSeason.size <= 0) return
        // Leave the player alone when it is already prepared with this episode open, so reopening
        // the series screen does not restart playback.
        if (binding?.mVideoView != null && binding?.mVideoView?.playerIsPrepared!! && binding?.mVideoView?.openedStreamId == lastPlayedEpisodeID) {
            //same stream is opened do nothing
            return
        }
        stopHeaderFooterRunnable()
        showHeaderFooter()
        autoHideAfterFewSeconds(5000)
        // The next-episode control is hidden only when the episode is the last item in the list.
        val douplicatIndex = getIndexOfSeries(pDetailSeason, lastPlayedEpisodeID)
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
        // A result above 0 means the episode is in the recent-watch list and resumes in the second
        // branch. A result of 0 starts it from the beginning.
        isVideoPlayedBefore = isSeriesStreamAvailableInRecentWatchFirebase(episode_id)
        loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION, douplicatIndex.toString())?.apply()

        currentProgramStreamID = openedStreamId

        binding?.tvEpisodeName?.text = mVideoTitle

        if (isVideoPlayedBefore == 0) {
            // The current stream is released before a new path is set on the same view.
            release(false, false, false)
            binding?.mVideoView?.setProgress(false)
            // M3U playback always uses the single stored URL, with stream id 0 and no channel
            // list.
            if (currentAPPType == AppConst.TYPE_M3U) {
                url = m3uVideoURL
                VideoInfo.myObj.setAPPType(AppConst.TYPE_M3U)
                binding?.mVideoView?.setVideoPath(
                    url, true, mVideoTitle, 0, 0, "", null, douplicatIndex, 0, currentAPPType,
                    StringDecoder.decode("ScKit-f1a88341086b95c5edba62393ec7878a", "ScKit-5b2fffd421896c6a")
                )
            } else {
                // The URL is the path prefix, then the numeric id, a dot and the extension. Id 12
                // with "mkv" gives "<mFilePath>12.mkv".
                val uri = Uri.parse("$mFilePath$openedStreamId.$containerExtension")
                url = uri.toString()
                binding?.mVideoView?.setVideoPath(
                    url, true, mVideoTitle, 0, openedStreamId, "", liveListDetailAvailableChannels_Temp, douplicatIndex, 0, currentAPPType,
                    StringDecoder.decode("ScKit-ee34310feff5b5ddb829efbcd3452399", "ScKit-98ff519a153eb13b")
                )
            }

            Common.setEpisodeList(pDetailSeason)
            VideoInfo.myObj.availableSeries = pDetailSeason

            // Retry state is cleared so a new episode starts with a fresh retry count.
            binding?.mVideoView?.retryCount = 0
            binding?.mVideoView?.retrying = false
            binding?.mVideoView?.start()
        }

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
                    // The stored elapsed time is in seconds. For example, 90 becomes 90000 ms for
                    // the seekbar.
                    elapsedMillis = TimeUnit.SECONDS.toMillis(watchedSeries.episodeElapsedTime)

                    // The stored total duration is used only when no duration is known yet.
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
                val progress =
                    try {
                        // Float division by a zero duration does not throw. Zero elapsed gives
                        // NaN, which rounds to 0. Any other elapsed gives Infinity, which rounds
                        // to Int.MAX_VALUE, so the seekbar resets to 0.
                        Math.round((elapsedSeconds.toFloat() / openedStreamDuration) * 100)
                    } catch (ignored: Exception) {
                        0
                    }
                // An episode watched to 99% or more counts as finished and restarts from 0. For
                // example, 1782 s of 1800 s rounds to 99.
                if (progress >= 99) {
                    binding?.mVideoView?.setCurrentPositionSeekbar(0)
                }
                Common.setEpisodeList(pDetailSeason)
                binding?.mVideoView?.setVideoPath(
                    url, true, mVideoTitle, 0, openedStreamId, "",
                    liveListDetailAvailableChannels_Temp, douplicatIndex, 0, currentAPPType, StringDecoder.decode("ScKit-a461a5e44b032174c2fb05e8c0ba1c6b", "ScKit-cfac4b79a2839d16")
                )
                binding?.mVideoView?.start()
            }
        }
        VideoInfo.myObj.episodeId = currentProgramStreamID.toString()
        VideoInfo.myObj.setstreamid(currentProgramStreamID)
    }

    private fun playbackSpeedPopUp() {
        val customDialog: Dialog = CustomDialogPlayBackSpeed(this)
        customDialog.setCancelable(true)
        customDialog.show()
        // The shadow stays visible while the dialog is open and is hidden again by the dismiss
        // listener.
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
        loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_PLAYBACK_SPEED, speed)?.apply()
    }

    private fun playbackSpeedDefault() {
        try {
            // Both the stored speed and the label are reset. Any exception here is swallowed and
            // leaves them unchanged.
            loginPreferencesSharedPref?.edit()?.putString(AppConst.LOGIN_PREF_PLAYBACK_SPEED, StringDecoder.decode("ScKit-9b9c583a837275867f6c64717a407f1d", "ScKit-1b4e3ff3d0c081a7"))?.apply()
            binding?.tvSpeed?.text = resources.getString(R.string.speed) + StringDecoder.decode("ScKit-6fd1f4e23c3d73e3b45af34e785c246c", "ScKit-1b4e3ff3d0c081a7")
        } catch (e: Exception) {
        }
    }
}
