/*
 * Robolectric tests for the series info screen. They run on a catalogue imported before each test
 * with importForInfoScreens, and screens are closed before the servers stop. openFogOverArdel
 * opens series 201 from a poster through openFromPoster and waits until the episodes list has an
 * adapter. The tests then check the shown details, the player intent, season switching through the
 * popup, and Firebase favourites. Episode titles are read from the static
 * Common.currentSeasonEpisodeList, which the screen fills for the season it shows.
 */
package com.bravovik.smarterspro.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.player.BravovikPlayerIJK
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SeriesInfoActivityTest {
    @Before
    fun importCatalog() = importForInfoScreens()

    @After
    fun stopServers() {
        // Screens are closed before TestSupport.stopServers runs.
        closeScreens()
        TestSupport.stopServers()
    }

    private fun SeriesInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun openFogOverArdel(): SeriesInfoActivity {
        val screen = openFromPoster(SeriesInfoActivity::class.java, series = listOf(series("201")))
        // An episodes adapter marks the series data as loaded and bound.
        waitUntil { screen.findViewById<RecyclerView>(R.id.rv_episodes).adapter != null }
        return screen
    }

    private fun shownEpisodes() = Common.currentSeasonEpisodeList!!.map { it.title }

    @Test
    fun seriesInfoShowsSeasonsAndEpisodes() {
        val screen = openFogOverArdel()
        assertEquals("Fog over Ardel", screen.text(R.id.tv_movie_name))
        assertEquals("Pat Quill", screen.text(R.id.tv_directed_by))
        // The import gives this series two seasons, and the first one is selected on opening.
        assertEquals("2 Seasons", screen.text(R.id.tv_total_seasons))
        assertEquals("Season 1", screen.text(R.id.tv_seasons))
        assertEquals(listOf("Fog over Ardel S01E01", "Fog over Ardel S01E02"), shownEpisodes())
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rv_episodes).adapter!!.itemCount)
    }

    @Test
    fun playStartsThePlayerWithTheFirstEpisode() {
        val screen = openFogOverArdel()
        screen.findViewById<View>(R.id.cl_watch_now).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(BravovikPlayerIJK::class.java.name, intent.component?.className)
        // The expected extras name the first episode's id, its title and a further value under
        // keys used by the player screen.
        assertEquals("3001", intent.getStringExtra("ScKit-ae638c3ade730a9d6d598b936b9fd76623711e9b56eadb71b10ed083ec98e38e"))
        assertEquals("Fog over Ardel S01E01", intent.getStringExtra("ScKit-ad7d453d4f4642a47c2127211cee0482"))
        assertEquals("ScKit-97947b9c162cb8508d3de0827da7cfc0", intent.getStringExtra("ScKit-cbda8faa61fb4406b0e467c53c49cf7a"))
    }

    @Test
    fun choosingASeasonShowsItsEpisodes() {
        val screen = openFogOverArdel()
        screen.findViewById<View>(R.id.cl_seasons).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val seasons = popup.contentView.findViewById<RecyclerView>(R.id.rv_seasons)
        // The season list is laid out so that the holder at position 1 exists to be clicked.
        seasons.measure(0, 0)
        seasons.layout(0, 0, 1000, 1000)
        assertEquals(2, seasons.adapter!!.itemCount)
        seasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // Picking a season closes the popup and swaps the season label and episode list.
        assertEquals(false, popup.isShowing)
        assertEquals("Season 2", screen.text(R.id.tv_seasons))
        assertEquals(listOf("Fog over Ardel S02E01", "Fog over Ardel S02E02"), shownEpisodes())
    }

    @Test
    fun favouritesComeNewestFirstAndTheHeartRemovesTheSeries() {
        val favourites = FirebaseDatabase.getInstance().reference.child(rootNode(RuntimeEnvironment.getApplication()))
            .child(AppConst.PARENT_PATH_FAV).child(AppConst.CHILD_PATH_SERIES)
        // Favourites are stored as id-to-number pairs; 201 has the larger value, 200 against 100,
        // so newest first puts it ahead of 202.
        favourites.updateChildren(mapOf<String, Any>("202" to 100L, "201" to 200L))
        val first = openFogOverArdel()
        // Reads the resource id the heart drawable was created from.
        val heart = { shadowOf(first.findViewById<ImageView>(R.id.iv_fav).drawable).createdFromResId }
        // The add_to_fav_heart drawable marks the series as a favourite once the favourites have
        // loaded.
        waitUntil { heart() == R.drawable.add_to_fav_heart }
        assertEquals(listOf("201", "202"), AppConst.seriesFavouritesList.map { it.seriesID.toString() })

        first.findViewById<View>(R.id.iv_fav).performClick()
        // Waits until both the icon and the in-memory list reflect the removal.
        waitUntil { heart() == R.drawable.remove_from_fav && AppConst.seriesFavouritesList.size == 1 }
        assertEquals(listOf("202"), AppConst.seriesFavouritesList.map { it.seriesID.toString() })
        // The removal also reaches Firebase, leaving only 202 under the series favourites.
        assertEquals(setOf("202"), favouriteIds(favourites))
    }
}
