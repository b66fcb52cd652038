package com.bravovik.smarterspro.activity

/**
 * Receives the player once it is ready and stores it on the activity before handing it on.
 */
class SeriesInfoYouTubeListener(private val activity: SeriesInfoActivity) : a9.c_2 {
    override fun onYouTubePlayer(player: z8.e_2) {
        activity.youTubePlayerSeries = player
        c9.g_2.a(player, activity.lifecycle, activity.youtubeTrailer, 0f)
    }
}
