/*
 * Tests the dashboard's Movies and Series pages after login and import. Each test opens a page by
 * its header tab, finds category rows in the page's main RecyclerView by title prefix, and reads
 * or clicks posters by their secondary name. It covers the per-row limit with a See all tile,
 * paging of categories, favourites kept in Firebase and mirrored into a Favorites row, two close
 * Firebase updates, info screens, and locked posters. The Firebase tree, static poster lists,
 * favourites and adult-category state are reset before each test. TestSupport's servers are
 * stopped and moviesLimit is restored after each test. The height qualifier sets how tall the page
 * lists lay out.
 */
package com.bravovik.smarterspro.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.activity.SeeAllActivity
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.adapter.MoviesSeriesPosterAdapter
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The dashboard's Movies and Series pages, reached from the login and import. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class MoviesSeriesFragmentTest {
    @Before
    fun clearSharedState() {
        FirebaseDatabase.getInstance().reference.removeValue()
        listOf(AppConst.homeFragmentPosterList, AppConst.moviesFragmentPosterList, AppConst.seriesFragmentPosterList).forEach { it.clear() }
        AppConst.movieFavouritesList.clear()
        AppConst.seriesFavouritesList.clear()
        AppConst.adultCategoryIDList.clear()
        AppConst.needToCheckAdultBlockStatus = true
    }

    @After
    fun stopServers() {
        TestSupport.stopServers()
        // The first test lowers this static limit to 2; restoring it keeps later tests at 15.
        AppConst.moviesLimit = 15
    }

    private fun openDashboard(pin: String? = null, edit: (JsonObject) -> Unit = {}): DashboardActivity {
        val import = TestSupport.logInAndImport(edit)
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        // The PIN is stored after the import screen has started the next activity but before the
        // dashboard exists, under the user id read from the import context.
        pin?.let { Common.liveStreamDBHandler!!.upDatePassword("demo", it, Common.getUserID(import)) }
        val dashboard = TestSupport.next(import, DashboardActivity::class.java)
        waitUntil { dashboard.myAdapter != null }
        return dashboard
    }

    /** Chooses the page in the header and waits for its categories. */
    private fun page(dashboard: DashboardActivity, tab: TextView, index: Int): RecyclerView {
        tab.performClick()
        // Finds the page fragment by its index in the dashboard's adapter and takes the category
        // list from its view.
        val list = dashboard.myAdapter!!.getItem(index).requireView().findViewById<RecyclerView>(R.id.rv_main_content)
        // More than one child means the header plus at least one category row has been bound.
        waitUntil { list.childCount > 1 }
        return list
    }

    /** The posters of the category row whose title starts with [category]. */
    private fun row(list: RecyclerView, category: String): RecyclerView? {
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first row whose title starts with the prefix. Children without a category
        // title give null and are skipped, and the result is null when no row matches, as for
        // Favorites once it is emptied.
        return list.children.firstOrNull { it.findViewById<TextView>(R.id.category_name)?.text?.startsWith(category) == true }
            ?.findViewById(R.id.mainRecyclerView)
    }

    private fun names(list: RecyclerView, category: String): List<String> =
        row(list, category)?.children?.map { it.findViewById<TextView>(R.id.tv_movie_name_secondary).text.toString() }?.toList().orEmpty()

    private fun poster(list: RecyclerView, category: String, name: String): View =
        row(list, category)!!.children.first { it.findViewById<TextView>(R.id.tv_movie_name_secondary).text.toString() == name }

    /**
     * Reads once the keys under favourites/path for this user: it adds a listener, idles the
     * looper so the value is delivered, then removes the listener. Gives an empty set when the
     * node is absent.
     */
    private fun favouriteIds(dashboard: DashboardActivity, path: String): Set<String> {
        var ids = emptySet<String>()
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                ids = snapshot.children.mapNotNull { it.key }.toSet()
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        val ref = FirebaseDatabase.getInstance().reference.child(Common.getFirebaseRootNodeAddress(dashboard, AppConst.useMD5forFirebaseEncryption))
            .child(AppConst.PARENT_PATH_FAV).child(path)
        ref.addValueEventListener(listener)
        shadowOf(Looper.getMainLooper()).idle()
        ref.removeEventListener(listener)
        return ids
    }

    /**
     * Ten categories with ids 30 to 39, named "Extra 0" to "Extra 9".
     */
    private fun extraCategories(catalog: JsonObject, key: String) = repeat(10) {
        catalog.getAsJsonArray(key).add(JsonObject().apply {
            addProperty("category_id", "${30 + it}")
            addProperty("category_name", "Extra $it")
            addProperty("parent_id", 0)
        })
    }

    @Test
    fun thePagesShowEachCategoryWithItsPostersTenCategoriesAtATime() {
        // With a limit of 2, a category with three movies shows two posters and then the See all
        // tile.
        AppConst.moviesLimit = 2
        // Ten extra categories are added to both movies and series, for 12 in each with the two in
        // the sample.
        val dashboard = openDashboard { extraCategories(it, "vod_categories"); extraCategories(it, "series_categories") }
        val movies = page(dashboard, dashboard.binding!!.tvMovies, dashboard.moviesTabIndex)
        // two movies of the three, then a tile that opens the whole category
        assertEquals(listOf("The Long Harbor", "Paper Lanterns"), names(movies, "Quiet Dramas").take(2))
        assertEquals(listOf("Two Left Boots", "The Borrowed Bicycle"), names(movies, "Light Comedies").take(2))
        row(movies, "Quiet Dramas")!!.getChildAt(2).performClick()
        assertEquals(SeeAllActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        // the header, ten categories and the loading footer; scrolling down brings the other two
        assertEquals(12, movies.adapter!!.itemCount)
        // Scrolling far past the end reaches the footer and loads the rest: header plus 12
        // categories makes 13 once the footer is gone.
        movies.scrollBy(0, 10000)
        waitUntil { movies.adapter!!.itemCount == 13 }

        val series = page(dashboard, dashboard.binding!!.tvSeries, dashboard.seriesTabIndex)
        // Each series category here holds two series, no more than the limit, and the row holds
        // only those two, with no tile.
        assertEquals(listOf("Fog over Ardel", "The Quiet Ledger"), names(series, "Slow Mysteries"))
        assertEquals(listOf("Our Little Farm", "Kitchen Table Club"), names(series, "Family Shows"))
        assertEquals(12, series.adapter!!.itemCount)
        series.scrollBy(0, 10000)
        waitUntil { series.adapter!!.itemCount == 13 }
    }

    private fun chooseInMenu(list: RecyclerView, category: String, name: String, choice: String) {
        poster(list, category, name).performLongClick()
        // The long-click dialog is the poster adapter's menu class.
        val menu = ShadowDialog.getLatestDialog() as MoviesSeriesPosterAdapter.showAddToFavPopup
        // Checks the label first, so the click below toggles from the expected state.
        assertEquals(choice, menu.findViewById<TextView>(R.id.tv_add_to_fav).text.toString())
        menu.findViewById<View>(R.id.cl_add_to_fav).performClick()
    }

    private fun addAndRemoveFavourite(dashboard: DashboardActivity, list: RecyclerView, category: String, name: String, id: String, path: String) {
        chooseInMenu(list, category, name, "Add to favourites")
        // The Favorites row appears holding only the chosen poster.
        waitUntil { names(list, "Favorites") == listOf(name) }
        assertEquals(setOf(id), favouriteIds(dashboard, path))
        assertEquals(View.VISIBLE, poster(list, category, name).findViewById<View>(R.id.iv_add_to_fav).visibility)

        chooseInMenu(list, category, name, "Remove from favourites")
        // Removing the only favourite removes the Favorites row entirely.
        waitUntil { row(list, "Favorites") == null }
        assertEquals(emptySet<String>(), favouriteIds(dashboard, path))
    }

    @Test
    fun aFavouriteChosenInAPostersMenuIsKeptInFirebaseAndShownInTheFavouritesRowUntilRemoved() {
        val dashboard = openDashboard()
        // Movie 102 is Paper Lanterns and series 203 is Our Little Farm.
        addAndRemoveFavourite(dashboard, page(dashboard, dashboard.binding!!.tvMovies, dashboard.moviesTabIndex),
            "Quiet Dramas", "Paper Lanterns", "102", AppConst.CHILD_PATH_MOVIES)
        addAndRemoveFavourite(dashboard, page(dashboard, dashboard.binding!!.tvSeries, dashboard.seriesTabIndex),
            "Family Shows", "Our Little Farm", "203", AppConst.CHILD_PATH_SERIES)
    }

    @Test
    fun twoFavouriteUpdatesCloseTogetherLeaveEachFavouriteOnce() {
        val dashboard = openDashboard()
        val movies = page(dashboard, dashboard.binding!!.tvMovies, dashboard.moviesTabIndex)
        val favourites = FirebaseDatabase.getInstance().reference.child(Common.getFirebaseRootNodeAddress(dashboard, AppConst.useMD5forFirebaseEncryption))
            .child(AppConst.PARENT_PATH_FAV).child(AppConst.CHILD_PATH_MOVIES)
        // Two updates are made back to back, before the looper runs either one.
        favourites.updateChildren(mapOf<String, Any>("102" to 1L))
        favourites.updateChildren(mapOf<String, Any>("106" to 2L))
        // The row lists 106 before 102, the reverse of the order they were written, and the static
        // list holds each id once in that same order.
        waitUntil { names(movies, "Favorites") == listOf("Soup for Seven", "Paper Lanterns") }
        assertEquals(listOf("106", "102"), AppConst.movieFavouritesList.map { it.streamId })
    }

    @Test
    fun aPosterOpensItsInfoScreen() {
        val dashboard = openDashboard()
        poster(page(dashboard, dashboard.binding!!.tvMovies, dashboard.moviesTabIndex), "Light Comedies", "Soup for Seven").performClick()
        val movie = shadowOf(dashboard).nextStartedActivity
        assertEquals(MoviesInfoActivity::class.java.name, movie.component!!.className)
        // The intent extra under this key carries the movie's stream id.
        assertEquals("106", movie.getStringExtra("ScKit-fd6958e6a7cb0d2fd69967f400892d6e"))

        poster(page(dashboard, dashboard.binding!!.tvSeries, dashboard.seriesTabIndex), "Slow Mysteries", "The Quiet Ledger").performClick()
        val series = shadowOf(dashboard).nextStartedActivity
        assertEquals(SeriesInfoActivity::class.java.name, series.component!!.className)
        // The series intent carries stream id "202" under its own key.
        assertEquals("202", series.getStringExtra("ScKit-0c1c955888604b21dd358a8ad3e3fb7f"))
    }

    @Test
    fun thePostersOfABlockedCategoryAreLockedAndOpenOnlyWithThePin() {
        val dashboard = openDashboard(pin = "1234") {
            // Renames the first movie category to "Adult Dramas" and stores PIN "1234", and the
            // test expects that row to be locked.
            it.getAsJsonArray("vod_categories")[0].asJsonObject.addProperty("category_name", "Adult Dramas")
        }
        val movies = page(dashboard, dashboard.binding!!.tvMovies, dashboard.moviesTabIndex)
        val locked = row(movies, "Adult Dramas")!!.getChildAt(0)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.container_lock).visibility)
        // A locked poster hides its title.
        assertEquals("", locked.findViewById<TextView>(R.id.tv_movie_name_secondary).text.toString())
        assertEquals(View.GONE, poster(movies, "Light Comedies", "Two Left Boots").findViewById<View>(R.id.container_lock).visibility)

        locked.performClick()
        val pin = ShadowDialog.getLatestDialog() as Common.CustomDialogAskParentalPin
        // peek leaves the queue as it is; nothing has started while the PIN dialog is up.
        assertNull(shadowOf(dashboard).peekNextStartedActivity())
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4).zip("1234".toList()).forEach { (id, digit) ->
            pin.findViewById<EditText>(id).setText(digit.toString())
        }
        pin.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil { shadowOf(dashboard).peekNextStartedActivity() != null }
        assertEquals(MoviesInfoActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        // The dialog closes once the correct PIN is accepted.
        assertTrue(!pin.isShowing)
    }
}
