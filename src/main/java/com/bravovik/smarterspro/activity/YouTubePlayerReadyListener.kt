/*
 * Connects the YouTube player library to MoviesInfoActivity. Once the player is ready, the
 * activity keeps the player and queues the youtubeTrailer video.
 */
package com.bravovik.smarterspro.activity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

class YouTubePlayerReadyListener(private val activity: MoviesInfoActivity) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        activity.youTubePlayer = youTubePlayer
        // The activity lifecycle lets the library choose between loading and cueing, and 0f starts
        // at the beginning.
        youTubePlayer.loadOrCueVideo(activity.lifecycle, activity.youtubeTrailer, 0f)
    }
}
