/*
 * When the YouTube player is ready, the callback stores it on the series info activity and starts
 * that activity's trailer, tied to the activity lifecycle.
 */
package com.bravovik.smarterspro.activity

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

class SeriesInfoYouTubePlayerListener(private val activity: SeriesInfoActivity) :
    YouTubePlayerCallback {
    public override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        activity.youTubePlayerSeries = youTubePlayer
        val lifeCycleOwner: Lifecycle = activity.lifecycle
        // The library helper plays the video only while the lifecycle is resumed and otherwise
        // just cues it, starting at 0 seconds.
        youTubePlayer.loadOrCueVideo(
            lifeCycleOwner,
            activity.youtubeTrailer,
            0.0f
        )
    }
}
