/*
 * Receives the ready YouTube player for SeriesInfoActivity, stores it on the activity, and loads
 * or cues the activity's trailer from zero seconds, depending on the activity's lifecycle state.
 */
package com.bravovik.smarterspro.activity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

class SeriesInfoYouTubeListener(private val activity: SeriesInfoActivity) : YouTubePlayerCallback {
    override fun onYouTubePlayer(player: YouTubePlayer) {
        activity.youTubePlayerSeries = player
        player.loadOrCueVideo(activity.lifecycle, activity.youtubeTrailer, 0f)
    }
}
