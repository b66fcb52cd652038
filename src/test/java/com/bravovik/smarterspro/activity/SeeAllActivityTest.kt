/*
 * Robolectric test that imports a catalogue and then opens the see-all screen from a Movies row, a
 * Series row and a Live row in turn. For each one it checks the title and item names that the
 * seeAll helper reads from the laid-out grid. The Before step clears Firebase and the
 * adult-category state and sets the row limits to 2. The After step puts the limits back to 15,
 * because AppConst fields are static and shared by the tests that follow. dashboard must be set
 * before seeAll is called.
 */
package com.bravovik.smarterspro.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.fragment.LiveFragment
import com.bravovik.smarterspro.utils.AppConst
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** "See all" from the dashboard's rows: the screen shows every item of the row's category. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class SeeAllActivityTest {
    /**
     * Assigned inside the test once the import has started the dashboard; seeAll reads it.
     */
    private lateinit var dashboard: DashboardActivity

    @Before
    fun clearSharedState() {
        FirebaseDatabase.getInstance().reference.removeValue()
        AppConst.adultCategoryIDList.clear()
        AppConst.needToCheckAdultBlockStatus = true
        // With limits of 2, the third child of a movies or live row, at index 2, is the one the
        // test clicks to reach the see-all screen.
        AppConst.moviesLimit = 2
        AppConst.liveLimit = 2
    }

    @After
    fun restore() {
        AppConst.moviesLimit = 15
        AppConst.liveLimit = 15
        TestSupport.stopServers()
    }

    private fun rows(page: RecyclerView): Map<String, View> {
        // Runs pending main-looper work first so the page's rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Children without a category_name view are dropped; if two rows had the same title, toMap
        // would keep the later one.
        return page.children.mapNotNull { row -> row.findViewById<TextView>(R.id.category_name)?.let { it.text.toString() to row } }.toMap()
    }

    /**
     * Matches on the start of the title and throws NoSuchElementException when no row matches.
     */
    private fun row(page: RecyclerView, category: String): View = rows(page).entries.first { it.key.startsWith(category) }.value

    private fun posters(row: View): RecyclerView = row.findViewById(R.id.mainRecyclerView)

    /** The see-all screen that [open] starts, with the title and names it shows. */
    private fun seeAll(nameId: Int, open: () -> Unit): Pair<String, List<String>> {
        open()
        val screen = TestSupport.next(dashboard, SeeAllActivity::class.java)
        val grid = screen.findViewById<RecyclerView>(R.id.mainRecyclerView)
        grid.measure(0, 0)
        // A 2000x4000 layout gives every item of these small categories a child view, so the name
        // list is complete and in grid order.
        grid.layout(0, 0, 2000, 4000)
        return screen.findViewById<TextView>(R.id.tv_category_name).text.toString() to
            grid.children.map { it.findViewById<TextView>(nameId).text.toString() }.toList()
    }

    @Test
    fun seeAllFromAMoviesSeriesOrLiveRowShowsEveryItemOfItsCategory() {
        val import = TestSupport.logInAndImport()
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        dashboard = TestSupport.next(import, DashboardActivity::class.java)
        waitUntil { dashboard.myAdapter != null }

        dashboard.binding!!.tvMovies.performClick()
        val movies = dashboard.myAdapter!!.getItem(dashboard.moviesTabIndex).requireView().findViewById<RecyclerView>(R.id.rv_main_content)
        waitUntil { movies.childCount > 1 }
        // Expects all three Quiet Dramas movies even though the row showed only two.
        val (moviesTitle, movieNames) = seeAll(R.id.tv_movie_name_secondary) { posters(row(movies, "Quiet Dramas")).getChildAt(2).performClick() }
        assertEquals(listOf("The Long Harbor", "Paper Lanterns", "North of the Mill"), movieNames)
        assertEquals(true, moviesTitle.startsWith("Quiet Dramas"))

        dashboard.binding!!.tvSeries.performClick()
        val series = dashboard.myAdapter!!.getItem(dashboard.seriesTabIndex).requireView().findViewById<RecyclerView>(R.id.rv_main_content)
        waitUntil { series.childCount > 1 }
        // The series row is opened through its tv_see_all view rather than through a poster.
        val (_, seriesNames) = seeAll(R.id.tv_movie_name_secondary) { row(series, "Family Shows").findViewById<View>(R.id.tv_see_all).performClick() }
        assertEquals(listOf("Our Little Farm", "Kitchen Table Club"), seriesNames)

        dashboard.binding!!.tvLive.performClick()
        val live = dashboard.myAdapter!!.getItem(dashboard.liveTabIndex) as LiveFragment
        waitUntil { live.liveCategoriesAdapter != null }
        val (liveTitle, channelNames) = seeAll(R.id.tv_channel_name_secondary) { posters(row(live.binding!!.rvMainContent, "Town News")).getChildAt(2).performClick() }
        assertEquals(listOf("Town News One", "Town News Two", "Weather Corner"), channelNames)
        assertEquals(true, liveTitle.startsWith("Town News"))
    }
}
