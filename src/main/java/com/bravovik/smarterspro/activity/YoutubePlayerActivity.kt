/*
 * Plays one YouTube video full screen, using the id and title from the launching intent. The
 * player view observes the activity's lifecycle. Once the player reports ready, the listener loads
 * the video from its start.
 */
package com.bravovik.smarterspro.activity

import android.os.Bundle
import com.bravovik.smarterspro.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/** Plays a trailer full screen: the YouTube video id and the title that SeriesInfoActivity sends. */
class YoutubePlayerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        // A missing id becomes an empty string, so loadVideo always gets a non-null argument.
        val videoId = intent.getStringExtra(StringDecryptor.decrypt("ScKit-83d87f892fd2cb479f0aa34b7c803bc1", "ScKit-b3cd554dcfe91099")) ?: ""
        // This sets the activity title. A missing extra sets it to null.
        title = intent.getStringExtra(StringDecryptor.decrypt("ScKit-d9def3c8d045e6fa84f769648241e6ae", "ScKit-b3cd554dcfe91099"))
        val playerView = findViewById<YouTubePlayerView>(R.id.youtube_player_view_trailer)
        // Registered as an observer, the view receives the activity's lifecycle events with no
        // further calls from here.
        lifecycle.addObserver(playerView)
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            // The video can be loaded only once the player is ready. The 0f starts it at second
            // zero.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }
}
