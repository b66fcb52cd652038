/*
 * Robolectric test that imports a catalogue, opens the dashboard and clicks a poster first on the
 * Home page's recently added row and then on a Movies page category row. For each poster it checks
 * the movie name on the info screen that TestSupport.next returns. The h900dp qualifier gives the
 * screen a tall layout for the lists.
 */
package com.bravovik.smarterspro.activity

import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.fragment.HomeFragment
import com.bravovik.smarterspro.utils.AppConst
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The movie info screen reads the movie from the extras that the Home and Movies pages' posters put. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class PosterOpensMovieInfoTest {
    @After
    fun stopServers() = TestSupport.stopServers()

    /**
     * Takes the info screen started from the dashboard and reads the movie name from its binding.
     */
    private fun shownName(dashboard: DashboardActivity): String =
        TestSupport.next(dashboard, MoviesInfoActivity::class.java).binding!!.tvMovieName.text.toString()

    @Test
    fun aPosterOnTheHomeOrMoviesPageOpensTheMovieInfoScreenWithThatMovie() {
        // Clears the Firebase tree and the shared static poster lists, so state left by other
        // tests does not change what the pages show.
        FirebaseDatabase.getInstance().reference.removeValue()
        listOf(AppConst.homeFragmentPosterList, AppConst.moviesFragmentPosterList).forEach { it.clear() }
        // the Home page's recently added row: the newest movies after the three of the slider
        val import = TestSupport.logInAndImport()
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        val dashboard = TestSupport.next(import, DashboardActivity::class.java)
        waitUntil { dashboard.myAdapter != null }
        val home = (dashboard.myAdapter!!.getItem(dashboard.homeTabIndex) as HomeFragment).binding!!.rvRecentlyAddedMovies
        // Waits until the row is bound and the dialog shown over the dashboard has appeared, then
        // dismisses that dialog.
        waitUntil { home.adapter != null && ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().dismiss()
        // Lays the row out at 2000x400 so that its first poster exists as a child view.
        home.measure(0, 0)
        home.layout(0, 0, 2000, 400)
        home.getChildAt(0).findViewById<android.view.View>(R.id.rl_outer).performClick()
        assertEquals("North of the Mill", shownName(dashboard))

        dashboard.binding!!.tvMovies.performClick()
        val movies = dashboard.myAdapter!!.getItem(dashboard.moviesTabIndex).requireView().findViewById<RecyclerView>(R.id.rv_main_content)
        // More than one child means category rows have been added to the Movies page; the idle
        // that follows runs any pending binding.
        waitUntil { movies.childCount > 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // Finds the row by the start of its category title, so any text after the category name
        // does not matter.
        val row = movies.children.first { it.findViewById<TextView>(R.id.category_name)?.text?.startsWith("Light Comedies") == true }
        // Child 1 is the row's second poster.
        row.findViewById<RecyclerView>(R.id.mainRecyclerView).getChildAt(1).findViewById<android.view.View>(R.id.rl_outer).performClick()
        assertEquals("The Borrowed Bicycle", shownName(dashboard))
    }
}
