/*
 * Tests the movie details screen, opened through openFromPoster by tapping a poster built from the
 * imported catalog. Before each test, importForInfoScreens clears Firebase and the shared lists
 * and imports the catalog. After each test, closeScreens destroys the opened screens so their
 * database listeners stop, and only then are the servers stopped. Some details, favourites and
 * watch progress arrive later than the screen itself, so the tests wait for them.
 */
package com.bravovik.smarterspro.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.player.BravovikPlayerIJK
import com.bravovik.smarterspro.utils.AppConst
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoviesInfoActivityTest {
    @Before
    fun importCatalog() = importForInfoScreens()

    @After
    fun stopServers() {
        // Closing first stops the screens' listeners while the servers are still running.
        closeScreens()
        TestSupport.stopServers()
    }

    private fun MoviesInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun movieInfoShowsTheCatalogMoviesDetailsAndTmdbsGenreAndCast() {
        val screen = openFromPoster(MoviesInfoActivity::class.java, movies = listOf(movie("102")))
        assertEquals("Paper Lanterns", screen.text(R.id.tv_movie_name))
        // The cast adapter is set once the extra details arrive, so the director and genre are
        // read only after it.
        waitUntil { screen.findViewById<RecyclerView>(R.id.rv_cast_and_crew).adapter != null }
        assertEquals("Tom Reyes", screen.text(R.id.tv_directed_by))
        assertEquals("Drama, Family", screen.text(R.id.tv_genre))
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rv_cast_and_crew).adapter!!.itemCount)
        // Three similar movies are expected from the sample catalog.
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.rv_more_like_this).adapter!!.itemCount)
    }

    @Test
    fun playStartsThePlayerWithTheExtrasWhichSendsAnUnpaidUserToThePurchaseScreen() {
        val screen = openFromPoster(MoviesInfoActivity::class.java, movies = listOf(movie("101")))
        // Waits until the duration is shown, since the player's extras include it.
        waitUntil { screen.text(R.id.tv_duration).isNotEmpty() }
        screen.findViewById<View>(R.id.cl_watch_now).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(BravovikPlayerIJK::class.java.name, intent.component?.className)
        assertEquals(MOVIE_TYPE, intent.getStringExtra("ScKit-cbda8faa61fb4406b0e467c53c49cf7a"))
        assertEquals("The Long Harbor", intent.getStringExtra("ScKit-ad7d453d4f4642a47c2127211cee0482"))
        assertEquals("101", intent.getStringExtra("ScKit-ae638c3ade730a9d6d598b936b9fd76623711e9b56eadb71b10ed083ec98e38e"))
        // 5400 is the duration that the intent carries; the extra keys are used as they stand.
        assertEquals(5400, intent.getIntExtra("ScKit-148cc1ae678a136263713dae1eb9b80a070ede3b94395d5666651e5f1451240d", 0))
        assertEquals(1, intent.getIntExtra("ScKit-ec16a817718ceaa822668d8b26ca1a14", 0))

        val player = Robolectric.buildActivity(BravovikPlayerIJK::class.java, intent).setup().get()
        // The player sends the demo user, who has not paid, straight on to the purchase screen.
        assertEquals(APPInPurchaseActivity::class.java.name, shadowOf(player).nextStartedActivity.component?.className)
        // The player is finished by hand because openFromPoster does not track it.
        player.finish()
    }

    @Test
    fun aMovieWatchedBeforeOffersResumeAtItsPoint() {
        val first = openFromPoster(MoviesInfoActivity::class.java, movies = listOf(movie("101")))
        assertEquals(first.getString(R.string.watch_now), first.text(R.id.tv_watch_now))
        // what the player writes when a movie stops (BravovikPlayerIJK.updateRecentlyWatchedMovieStatusInFirebase)
        FirebaseDatabase.getInstance().reference.child(rootNode(first)).child(AppConst.PARENT_PATH_RECENT)
            .child(AppConst.CHILD_PATH_MOVIES).child("101").updateChildren(mapOf(
                "ScKit-5418e4d7502a4b010cbbec80d3c2fb2d" to 1350L, "ScKit-63eee54f2b8498d8e4eb3c755221dcd5" to 5400L,
                "ScKit-758459f45d5e4b57404dc73b516f2b01" to 1717500000L))
        // The button switches to resume once the screen's Firebase listener sees the record
        // written above.
        waitUntil { first.text(R.id.tv_watch_now) == first.getString(R.string.small_resume) }
        // 1350 out of 5400 is 25 percent, which is what the progress bar shows.
        assertEquals(25, first.findViewById<android.widget.ProgressBar>(R.id.pb_button_recent_watch).progress)
    }

    @Test
    fun theHeartAddsTheMovieToFavouritesAndRemovesIt() {
        val screen = openFromPoster(MoviesInfoActivity::class.java, movies = listOf(movie("101")))
        val favourites = FirebaseDatabase.getInstance().reference.child(rootNode(screen)).child(AppConst.PARENT_PATH_FAV)
            .child(AppConst.CHILD_PATH_MOVIES)
        screen.findViewById<View>(R.id.iv_fav).performClick()
        // The in-memory list is polled first, and Firebase is read only after it has changed.
        waitUntil { AppConst.movieFavouritesList.map { it.streamId } == listOf("101") }
        assertEquals(true, favouriteIds(favourites).contains("101"))

        // A second tap on the same heart removes the movie from both places.
        screen.findViewById<View>(R.id.iv_fav).performClick()
        waitUntil { AppConst.movieFavouritesList.isEmpty() }
        assertEquals(false, favouriteIds(favourites).contains("101"))
    }
}
