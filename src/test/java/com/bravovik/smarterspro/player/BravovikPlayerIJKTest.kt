/*
 * Drives the player activity under Robolectric against the sample panel served on 127.0.0.1. Each
 * test first logs in, imports and marks the app as bought. It then fills Common with the list the
 * opening screen would have set (movies, episodes or channels), opens the player with the intent
 * that screen gives, and waits until its video view plays. The checks cover the URL handed to the
 * media player, the order in which back closes layers, next-episode playback, the saved resume
 * position and the chosen speed. After each test the screens are closed and the servers stopped.
 */
package com.bravovik.smarterspro.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.activity.ImportDataActivity
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.activity.closeScreens
import com.bravovik.smarterspro.activity.movie
import com.bravovik.smarterspro.activity.openFromPoster
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import strings.protection.runtime.text.decoding.core.StringDecoder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tv.danmaku.ijk.media.player.IjkMediaPlayer

@RunWith(RobolectricTestRunner::class)
class BravovikPlayerIJKTest {
    // the intent extras and stream kinds the player reads (hidden texts, as its openers put them)
    private val typeKey = "ScKit-cbda8faa61fb4406b0e467c53c49cf7a"
    /**
     * Used both as intent extras and, for movies, as the stream type passed to the database query
     * in openMovie.
     */
    private val streamIdKey = "ScKit-ae638c3ade730a9d6d598b936b9fd76623711e9b56eadb71b10ed083ec98e38e"
    private val titleKey = "ScKit-ad7d453d4f4642a47c2127211cee0482"
    private val movies = "ScKit-fd94136a846b9d197ccdab0873289f47"
    private val series = "ScKit-97947b9c162cb8508d3de0827da7cfc0"


    /**
     * Set only by importPanel. open, panelPort and the openers all use it, so every test must call
     * importPanel first.
     */
    private lateinit var import: ImportDataActivity

    @After
    fun stopServers() {
        closeScreens()
        TestSupport.stopServers()
    }

    /** Logs in, imports the sample panel and marks the app as bought (the player is for buyers). */
    private fun importPanel() {
        // Cleared so category ids left by an earlier test in the same process don't carry into
        // this import.
        AppConst.adultCategoryIDList.clear()
        import = TestSupport.logInAndImport()
        // The import is finished once it has started its next screen. Only then is the billing
        // flag written, into the preferences the player reads.
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        import.getSharedPreferences(AppConst.LOGIN_PREF_BILLING_P, 0).edit()
            .putBoolean(AppConst.LOGIN_PREF_BILLING_P_IS_P, true).apply()
    }

    private fun panelPort() = import.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        .getString(AppConst.LOGIN_PREF_SERVER_PORT, "")!!

    private fun open(intent: Intent): ActivityController<BravovikPlayerIJK> {
        // setup() takes the activity through create, start and resume. The wait then holds until
        // the core plays, so callers always get a player that is already streaming.
        val controller = Robolectric.buildActivity(BravovikPlayerIJK::class.java, intent).setup()
        waitUntil { core(controller.get()).isPlaying }
        return controller
    }

    private fun core(player: BravovikPlayerIJK) = player.findViewById<BravovikPlayerIJKCore>(R.id.m_video_view)

    /**
     * The URL the core's media player was last given, which is what the tests compare against the
     * panel's paths.
     */
    private fun dataSource(player: BravovikPlayerIJK) = core(player).mediaPlayer.dataSource

    /** A movie as a movie poster opens it: the category's movies in Common, the movie's id in the intent. */
    private fun openMovie(streamId: String): ActivityController<BravovikPlayerIJK> {
        // Category "10"'s movies, the list the player walks through for the opened movie.
        Common.vodList = Common.liveStreamDBHandler!!.getRelatedLiveMoviesStreamsWithCategoryIdLimit("10", movies)
        return open(Intent(import, BravovikPlayerIJK::class.java)
            .putExtra(typeKey, movies).putExtra(streamIdKey, streamId).putExtra(titleKey, "The Long Harbor"))
    }

    /** An episode as the series screen opens it: the series' episodes in Common, the episode's id in the intent. */
    private fun openEpisode(episodeId: String): ActivityController<BravovikPlayerIJK> {
        // Four episodes, 3001 to 3004. Since seasonNumber is 1 only when id < 3003, 3001 and 3002
        // are season 1 and 3003 and 3004 are season 2. The next-episode test that starts at 3002
        // therefore crosses into season 2.
        Common.episodeList = (3001..3004).map { id ->
            GetEpisdoeDetailsCallback().apply {
                this.id = "$id"
                seriesId = "201"
                title = "Fog over Ardel $id"
                seasonNumber = if (id < 3003) 1 else 2
                containerExtension = "mp4"
                categoryId = "20"
            }
        }
        return open(Intent(import, BravovikPlayerIJK::class.java).putExtra(typeKey, series).putExtra(streamIdKey, episodeId))
    }

    @Test
    fun aMovieOpensThePanelsMovieStreamAndPlays() {
        importPanel()
        val player = openMovie("101").get()
        assertTrue(dataSource(player).contains("127.0.0.1:${panelPort()}"))
        assertTrue(dataSource(player).endsWith("demo/demo123/101.mp4"))
    }

    @Test
    fun anEpisodeOpensThePanelsSeriesStreamAndPlays() {
        importPanel()
        val player = openEpisode("3001").get()
        assertTrue(dataSource(player).contains("127.0.0.1:${panelPort()}"))
        assertTrue(dataSource(player).endsWith("demo/demo123/3001.mp4"))
        // 3001 is not the last of the four, so the next-episode button shows.
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.ll_next_episode).visibility)
    }

    @Test
    fun aLiveChannelOpensThePanelsLiveStreamAndPlays() {
        importPanel()
        val channels = Common.liveStreamDBHandler!!.getRelatedLiveMoviesStreamsWithCategoryIdLimit("1", StringDecoder.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55"))
        Common.playWithPlayerLive(import, channels[0], channels, 0)
        val intent = shadowOf(import).nextStartedActivity
        val player = open(intent).get()
        assertTrue(dataSource(player).contains("127.0.0.1:${panelPort()}"))
        assertTrue(dataSource(player).contains("demo/demo123/1"))
        // A live stream reports a duration of 0.
        assertEquals(0, core(player).duration)
    }

    @Test
    fun backClosesTheTopLayerFirstAndThenTheScreen() {
        importPanel()
        val player = openMovie("101").get()
        // Listed in the order back must close them. Each click hides exactly the first layer still
        // shown and leaves the rest. With five layers, only the sixth click finishes the screen.
        val layers = listOf(R.id.rl_movie_poster_box, R.id.rl_next_episode, R.id.rl_episodes_box, R.id.rl_settings_box, R.id.ll_player_header_footer)
            .map { player.findViewById<View>(it) }
        layers.forEach { it.visibility = View.VISIBLE }
        val back = player.findViewById<View>(R.id.iv_back)
        for (i in layers.indices) {
            back.performClick()
            assertEquals(View.GONE, layers[i].visibility)
            layers.drop(i + 1).forEach { assertEquals(View.VISIBLE, it.visibility) }
            assertEquals(false, player.isFinishing)
        }
        back.performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun nextEpisodeGoesToTheFollowingOneAndPlaysItWhenOneEnds() {
        importPanel()
        val player = openEpisode("3002").get()
        player.findViewById<View>(R.id.ll_next_episode).performClick()
        waitUntil { core(player).isPlaying && dataSource(player).endsWith("demo/demo123/3003.mp4") }

        // the end of an episode counts down on the popup, then plays the next one, the last
        core(player).seekTo(core(player).duration - 1000)
        waitUntil { player.findViewById<View>(R.id.rl_next_episode).visibility == View.VISIBLE }
        waitUntil { core(player).isPlaying && dataSource(player).endsWith("demo/demo123/3004.mp4") }
        // 3004 is the last episode in the list, so both the popup and the button stay hidden.
        assertEquals(View.GONE, player.findViewById<View>(R.id.rl_next_episode).visibility)
        assertEquals(View.GONE, player.findViewById<View>(R.id.ll_next_episode).visibility)
    }

    @Test
    fun whereAMovieStoppedIsSavedAndItResumesThere() {
        importPanel()
        val controller = openMovie("101")
        val player = controller.get()
        // Seeking to 90 s and waiting for 101 s makes sure the movie has played on for at least 11
        // s before it is closed. Pausing, stopping and destroying the controller is what saves the
        // position.
        core(player).seekTo(90_000)
        waitUntil { core(player).currentPosition >= 101_000 }
        controller.pause().stop().destroy()

        // the movie's info screen reads the saved entry back: Resume, with the part watched, and Play resumes there
        val info = openFromPoster(MoviesInfoActivity::class.java, movies = listOf(movie("101")))
        waitUntil { info.findViewById<TextView>(R.id.tv_watch_now).text == info.getString(R.string.small_resume) }
        assertEquals(4, info.findViewById<ProgressBar>(R.id.pb_button_recent_watch).progress)
        info.findViewById<View>(R.id.cl_watch_now).performClick()
        // The intent that the Play button started, opened the same way as any other.
        val resumed = open(shadowOf(info).nextStartedActivity).get()
        shadowOf(Looper.getMainLooper()).idle()
        // The resumed position must fall in a window around where the movie was left, which was at
        // least 101 s.
        assertTrue(core(resumed).currentPosition in 100_000..112_000)
    }

    @Test
    fun theChosenSpeedPlaysAndIsOfferedNextTime() {
        importPanel()
        val player = openMovie("101").get()
        player.findViewById<View>(R.id.ll_playback_speed).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.container_six).performClick()
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(false, dialog.isShowing)
        // The sixth option gives a rate of 1.5.
        assertEquals(1.5f, (core(player).mediaPlayer as IjkMediaPlayer).getSpeed(0f))

        player.findViewById<View>(R.id.ll_playback_speed).performClick()
        val again = ShadowDialog.getLatestDialog()
        // The next dialog must offer the earlier choice: rb_six is checked, and rb_four is not.
        assertTrue(again.findViewById<RadioButton>(R.id.rb_six).isChecked)
        assertEquals(false, again.findViewById<RadioButton>(R.id.rb_four).isChecked)
    }
}
