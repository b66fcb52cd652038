/*
 * Checks, under Robolectric, that with a cast session connected, playing an episode from a series
 * info screen or a movie from a movie info screen loads its stream on the cast device and starts
 * ExpandedControlsActivity. Before each test the info-screen data is imported and a session is
 * connected through the shared CastContext. After each test the session is ended, the screens are
 * closed and the servers are stopped, so every test starts with no session.
 */
package com.bravovik.smarterspro.miscelleneious

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.activity.closeScreens
import com.bravovik.smarterspro.activity.importForInfoScreens
import com.bravovik.smarterspro.activity.movie
import com.bravovik.smarterspro.activity.openFromPoster
import com.bravovik.smarterspro.activity.series
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ExpandedControlsActivity
import com.bravovik.smarterspro.utils.Common
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CastTest {
    /**
     * Kept from setup so each test can read what the session's remote media client was asked to
     * load.
     */
    private lateinit var session: CastSession

    @Before
    fun connectACastDevice() {
        importForInfoScreens()
        // Connected before any screen opens, so the screens opened later already find a current
        // session.
        session = CastContext.getSharedInstance().sessionManager.connect()
    }

    @After
    fun disconnect() {
        // The true argument also stops casting on the device, so no media info carries into the
        // next test.
        CastContext.getSharedInstance().sessionManager.endCurrentSession(true)
        closeScreens()
        TestSupport.stopServers()
    }

    @Test
    fun anEpisodeIsLoadedOnTheCastDeviceAndItsControlsOpen() {
        val screen = openFromPoster(SeriesInfoActivity::class.java, series = listOf(series("201")))
        val episodes = screen.findViewById<RecyclerView>(R.id.rv_episodes)
        waitUntil { episodes.adapter != null }
        // The list has no real window here, so it is measured and laid out by hand at 2000x1000.
        // Without this no view holder is bound, and position 0 would give null.
        episodes.measure(0, 0)
        episodes.layout(0, 0, 2000, 1000)
        val firstEpisode = episodes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_container)

        firstEpisode.performClick()
        // Runs the main-thread work that the click posted, so the load reaches the remote media
        // client before its media info is read.
        shadowOf(Looper.getMainLooper()).idle()
        val media = session.remoteMediaClient!!.mediaInfo!!
        // SeriesEpisodesAdapter's episode type is the path; the title goes under ChromeCastUtilClass's title key
        assertEquals(Common.getUrlEPG(screen) + "ScKit-12cbaa3bd771109f446584669c83cc81/demo/demo123/3001.mp4", media.contentId)
        assertEquals("Fog over Ardel S01E01",
            media.metadata!!.getString("ScKit-387351ea67d65be7476bb3e8b2ea7f34ce7b6683907b8b9276191af81ace1c71a49c8610a8f9faa7c2418b9529b7cdb8"))
        // nextStartedActivity removes the intent it returns. The check after the second click
        // therefore sees only an activity that click started.
        assertEquals(ExpandedControlsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // the device already plays it: its controls open at once, nothing is loaded again
        firstEpisode.performClick()
        assertEquals(ExpandedControlsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aMoviesPlayLoadsItOnTheCastDevice() {
        val screen = openFromPoster(MoviesInfoActivity::class.java, movies = listOf(movie("101")))
        screen.findViewById<View>(R.id.cl_watch_now).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Same shape as the episode's URL: the panel URL, a path, then the credentials and the id
        // with its container extension.
        assertEquals(Common.getUrlEPG(screen) + "ScKit-c3c87ee1bfb6d26beffc3b73c3eee2ca/demo/demo123/101.mp4", session.remoteMediaClient!!.mediaInfo!!.contentId)
        assertEquals(ExpandedControlsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
