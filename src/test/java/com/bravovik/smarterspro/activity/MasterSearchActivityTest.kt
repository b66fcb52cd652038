/*
 * Tests the search screen against an imported catalog. openSearch logs in and imports, optionally
 * sets a parental PIN, waits for the dashboard's adapter and then taps the dashboard's search
 * entry. Each tab's results are read by clicking the tab and then measuring and laying out its
 * RecyclerView by hand, so that child views exist to be read. The Firebase tree and AppConst's
 * favourite and adult lists persist between tests, so they are reset before each one.
 */
package com.bravovik.smarterspro.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.adapter.MasterSearchAdapter
import com.bravovik.smarterspro.player.BravovikPlayerIJK
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The search screen, opened from the dashboard's header after a login and import. */
@RunWith(RobolectricTestRunner::class)
class MasterSearchActivityTest {
    /**
     * Both fields are set by openSearch, which every test calls before it uses either one.
     */
    private lateinit var dashboard: DashboardActivity
    private lateinit var search: MasterSearchActivity

    @Before
    fun clearSharedState() {
        // Wipes the Firebase tree and the in-memory lists that an earlier test may have filled.
        FirebaseDatabase.getInstance().reference.removeValue()
        listOf(AppConst.movieFavouritesList, AppConst.seriesFavouritesList, AppConst.liveFavouritesList).forEach { it.clear() }
        AppConst.adultCategoryIDList.clear()
        // Reset so that every test starts with this flag set, whatever an earlier test left
        // behind.
        AppConst.needToCheckAdultBlockStatus = true
    }

    @After
    fun stopServers() = TestSupport.stopServers()

    private fun openSearch(pin: String? = null, edit: (JsonObject) -> Unit = {}) {
        val import = TestSupport.logInAndImport(edit)
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        // The PIN is stored for user demo only once the import has started the dashboard, so the
        // user id it needs already exists.
        pin?.let { Common.liveStreamDBHandler!!.upDatePassword("demo", it, Common.getUserID(import)) }
        dashboard = TestSupport.next(import, DashboardActivity::class.java)
        // The dashboard's adapter being set is what the test waits on before tapping search.
        waitUntil { dashboard.myAdapter != null }
        dashboard.binding!!.tvSearch.performClick()
        search = TestSupport.next(dashboard, MasterSearchActivity::class.java)
    }

    private fun type(query: String) {
        search.binding!!.etSearch.setText(query)
        // The shimmer hides once the results are in, so each query waits for it before the tabs
        // are read.
        waitUntil { search.binding!!.shimmerLayout.visibility == View.GONE }
    }

    /** The names that a tab's results show, once the tab is chosen. */
    private fun names(tab: TextView, list: RecyclerView): List<String> {
        tab.performClick()
        // A 2000 by 4000 layout gives the list room to bind every result of the sample catalog as
        // a child.
        list.measure(0, 0)
        list.layout(0, 0, 2000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_movie_name_secondary).text.toString() }
    }

    /**
     * The index is a child position in the laid-out list, so names must be called for that tab
     * first.
     */
    private fun result(list: RecyclerView, index: Int): View = list.getChildAt(index).findViewById(R.id.rl_outer)

    @Test
    fun aQueryShowsTheMatchingChannelsMoviesAndSeriesEachUnderItsTabAndAResultOpensItsScreen() {
        openSearch()
        // The query er matches one channel, one movie and two series in the sample catalog.
        type("er")
        val b = search.binding!!
        assertTrue(b.tabbLive.isSelected)
        assertEquals(listOf("Weather Corner"), names(b.tabbLive, b.rvSearchedRecordsLive))
        assertEquals(listOf("Paper Lanterns"), names(b.tabbMovies, b.rvSearchedRecordsMovies))
        assertEquals(listOf("Fog over Ardel", "The Quiet Ledger"), names(b.tabbSeries, b.rvSearchedRecordsSeries))
        // The series tab was chosen last, so the movies list is hidden; only the chosen tab's list
        // is visible.
        assertEquals(View.GONE, b.rvSearchedRecordsMovies.visibility)

        // The second series result, The Quiet Ledger, carries series id 202 in the extra, whose
        // key is used as it stands.
        result(b.rvSearchedRecordsSeries, 1).performClick()
        assertEquals("202", shadowOf(search).nextStartedActivity.getStringExtra("ScKit-0c1c955888604b21dd358a8ad3e3fb7f"))
        // The live list must be laid out again under its tab before its first child can be
        // clicked.
        names(b.tabbLive, b.rvSearchedRecordsLive)
        result(b.rvSearchedRecordsLive, 0).performClick()
        assertEquals(BravovikPlayerIJK::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        names(b.tabbMovies, b.rvSearchedRecordsMovies)
        result(b.rvSearchedRecordsMovies, 0).performClick()
        val movie = TestSupport.next(search, MoviesInfoActivity::class.java)
        assertEquals("Paper Lanterns", movie.binding!!.tvMovieName.text.toString())
    }

    @Test
    fun aQueryWithoutMatchShowsNoContentAndAnEmptyQueryClearsTheResults() {
        openSearch()
        type("zzz")
        val b = search.binding!!
        assertEquals(View.VISIBLE, b.containerNoContent.visibility)
        assertEquals(View.GONE, b.containerTabs.visibility)
        type("er")
        assertEquals(View.VISIBLE, b.containerTabs.visibility)
        // No wait follows, so clearing the text must empty the results and hide both containers at
        // once.
        b.etSearch.setText("")
        assertEquals(View.GONE, b.containerTabs.visibility)
        assertEquals(View.GONE, b.containerNoContent.visibility)
        assertEquals(0, b.rvSearchedRecordsLive.adapter!!.itemCount)
        assertEquals(0, b.rvSearchedRecordsSeries.adapter!!.itemCount)
    }

    @Test
    fun resultsOfABlockedCategoryAreLockedAndOpenOnlyThroughThePin() {
        // Naming the first movie category Adult Dramas places its movie in a blocked category, and
        // 1234 becomes the PIN.
        openSearch(pin = "1234") { it.getAsJsonArray("vod_categories")[0].asJsonObject.addProperty("category_name", "Adult Dramas") }
        type("er")
        val b = search.binding!!
        // A locked result shows an empty name and the lock overlay instead of its title.
        assertEquals(listOf(""), names(b.tabbMovies, b.rvSearchedRecordsMovies))
        assertEquals(View.VISIBLE, b.rvSearchedRecordsMovies.getChildAt(0).findViewById<View>(R.id.container_lock).visibility)
        result(b.rvSearchedRecordsMovies, 0).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is Common.CustomDialogAskParentalPin)
        // Tapping a locked result asks for the PIN and starts no screen.
        assertEquals(null, shadowOf(search).nextStartedActivity)
    }

    /**
     * Long-pressing the first result opens its menu; the label is checked first because it shows
     * whether the item is already a favourite.
     */
    private fun chooseInMenu(list: RecyclerView, choice: String) {
        result(list, 0).performLongClick()
        val menu = ShadowDialog.getLatestDialog() as MasterSearchAdapter.showAddToFavPopup
        assertEquals(choice, menu.findViewById<TextView>(R.id.tv_add_to_fav).text.toString())
        menu.findViewById<View>(R.id.cl_add_to_fav).performClick()
    }

    @Test
    fun aResultsMenuAddsItToTheFavouritesInFirebaseAndRemovesIt() {
        openSearch()
        type("er")
        val b = search.binding!!
        val root = FirebaseDatabase.getInstance().reference.child(Common.getFirebaseRootNodeAddress(search, AppConst.useMD5forFirebaseEncryption))
            .child(AppConst.PARENT_PATH_FAV)
        // Runs the same add-then-remove round for a movie and for a channel; the destructured
        // items are typed Any, hence the casts below.
        for ((tab, list, path, id) in listOf(
            listOf(b.tabbMovies, b.rvSearchedRecordsMovies, AppConst.CHILD_PATH_MOVIES, "102"),
            listOf(b.tabbLive, b.rvSearchedRecordsLive, AppConst.CHILD_PATH_LIVE, "3"))) {
            list as RecyclerView
            names(tab as TextView, list)
            chooseInMenu(list, "Add to favourites")
            // The heart on the first result changes only after the list is bound again, so each
            // poll lays the list out anew.
            waitUntil { names(tab, list).isNotEmpty() && list.getChildAt(0).findViewById<View>(R.id.iv_add_to_fav).visibility == View.VISIBLE }
            // favouriteIds reads the keys under the tab's path, and exactly the item's own id is
            // expected.
            assertEquals(setOf(id), favouriteIds(root.child(path as String)))
            chooseInMenu(list, "Remove from favourites")
            waitUntil { names(tab, list).isNotEmpty() && list.getChildAt(0).findViewById<View>(R.id.iv_add_to_fav).visibility == View.GONE }
            assertEquals(emptySet<String>(), favouriteIds(root.child(path)))
        }
    }

    @Test
    fun theVoiceButtonAsksForTheMicrophoneThenListensAndSearchesWhatWasSaid() {
        openSearch()
        val b = search.binding!!
        b.searchOrb.performClick()
        // Tapping the voice button requests microphone permission; the test grants it by calling
        // onRequestPermissionsResult directly.
        val permission = shadowOf(search).lastRequestedPermission
        search.onRequestPermissionsResult(permission.requestCode, arrayOf(permission.requestedPermissions[0]), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // The recognizer's intent action is compared with the key as it stands.
        assertEquals("ScKit-563d5a1b913f613b5487b2f9c09c15c1a2dc4033858ced5bda929219cf4a09dc7ba82246930964e88ac3b83cb5fcd8de", recognizer.lastRecognizerIntent.action)
        assertTrue(b.searchOrb.isPlaying)
        // Feeds a result to the recognizer's listener as if the word had been spoken; Paper then
        // fills the search box.
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList("ScKit-a49e9be7986e5cd18e0670270334cb8dbf5844df532eb69f09e99bda82480180", arrayListOf("Paper"))
        })
        assertEquals("Paper", b.etSearch.text.toString())
        waitUntil { b.shimmerLayout.visibility == View.GONE }
        assertEquals(listOf("Paper Lanterns"), names(b.tabbMovies, b.rvSearchedRecordsMovies))
    }
}
