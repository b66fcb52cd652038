package com.bravovik.smarterspro.player

import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var type: String = ""
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var openedStreamId: Int = -1
    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var mFilePath: String? = null
    private var m3uVideoURL: String? = null
    private var currentProgramStreamID = 0
    private var liveListDetailAvailableChannels_Temp: java.util.ArrayList<LiveStreamsDBModel>? = null
    private var currentAPPType: String? = null

    // Starts playback of the chosen movie, resuming from the saved position when one exists.
    private fun playFirstTimeMovies(list: java.util.ArrayList<LiveStreamsDBModel>?, streamID: Int) {
        // A null or empty list returns before any UI change, so the header, footer and auto-hide
        // timer are left as they were.
        if (list == null || list.size <= 0) return

        stopHeaderFooterRunnable()
        showHeaderFooter()
        // Header and footer are shown, then hidden again after 5000 ms.
        autoHideAfterFewSeconds(5000)
        val currentPlayingMoviePosition = getIndexOfMovies(list, streamID)
        val videoName = list[currentPlayingMoviePosition].name!!
        val videoId = Common.parseIntZero(list[currentPlayingMoviePosition].streamId!!)
        val videoExtension = list[currentPlayingMoviePosition].contaiinerExtension!!
        openedStreamId = Common.parseIntZero(list[currentPlayingMoviePosition].streamId!!)
        VideoInfo.myObj.setCurrentWindowIndex(currentPlayingMoviePosition)
        // M3U sessions skip everything below, including the preference writes and playback.
        if (currentAPPType != AppConst.TYPE_M3U) {
            val checkStatus = streamCheckFun(videoId.toString())
            // Records the stream id and its list index so the current item can be found again
            // later.
            loginPreferencesSharedPref?.edit()?.putString(
                AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO,
                list[currentPlayingMoviePosition].streamId.toString()
            )?.apply()
            if (type == StringDecryptor.decrypt("ScKit-a13f352472b5623dbab4aa1350e0cd51", "ScKit-448c0b64f03a4594")) {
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
            // A status of 0 plays from the start with progress tracking off. A positive status
            // resumes from the saved continue-watching entry.
            if (checkStatus == 0) {
                // The previous stream is released before a new path is set on the same view.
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
                    // Builds the link as base path, id, dot and extension. For example, id 123
                    // with "mp4" gives mFilePath followed by "123.mp4".
                    val vodLink: String = mFilePath + videoId + "." + videoExtension
                    val url: String = Uri.parse(vodLink).toString()
                    binding?.mVideoView?.setVideoPath(
                        url, true, videoName, 0, videoId, "",
                        liveListDetailAvailableChannels_Temp, currentPlayingMoviePosition, 0, currentAPPType,
                        StringDecryptor.decrypt("ScKit-3c197e028b0306c9e385f45700bdc116", "ScKit-0bb8dabbe2e1c78f")
                    )
                }
                Common.setVodList(list)
                VideoInfo.myObj.setstreamid(openedStreamId)
                VideoInfo.myObj.setAvailableChannels(list)
                // Retry state is cleared so the new stream starts with no earlier failures
                // counted.
                binding?.mVideoView?.setRetryCount(0)
                binding?.mVideoView?.setRetrying(false)
                binding?.mVideoView?.start()
            }
            if (checkStatus > 0) {
                var totalTime: Long = 0
                var watchedTime: Long = 0
                var movieDuration: Long = 0
                val continueWatchingList =
                    if (currentAPPType != AppConst.TYPE_M3U) getStreamStatus(videoId.toString())
                    else ArrayList<ContinueWatchingMoviesSeriesClass>()
                // If there is no saved entry or a field is null, the exception is swallowed and
                // all times stay 0, so playback starts at the beginning.
                try {
                    watchedTime = continueWatchingList[0]?.movieElapsedTime!!
                    movieDuration = continueWatchingList[0]?.movieDuration!!
                    // Elapsed time is stored in seconds. For example, 90 s becomes 90000 ms.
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
                        // For example, 5940 watched of 6000 rounds to 99. A duration of 0 with
                        // nothing watched gives NaN, which throws and leaves the percentage at 0.
                        percentage = ((watchedTime.toFloat() / movieDuration) * 100).roundToInt()
                    } catch (e: Exception) {
                    }
                    // At 99% or more the movie counts as finished, and the seekbar restarts at 0.
                    if (percentage >= 99) {
                        binding?.mVideoView?.setCurrentPositionSeekbar(0)
                    }
                    Common.setVodList(list)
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
}
