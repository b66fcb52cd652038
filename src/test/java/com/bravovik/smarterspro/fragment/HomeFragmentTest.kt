/*
 * Tests the dashboard's Home page from start to finish under Robolectric. Each test logs in and
 * imports the sample catalogue, waits for the dashboard to start, and takes the Home fragment from
 * the dashboard's page adapter. It then checks the slider and rows, the continue-watching rows fed
 * from the Firebase database, favourites from a poster's menu, navigation to the info screens, and
 * locked posters. Poster lists, favourites and adult-category state live in static AppConst fields
 * that tests share, so they and the whole Firebase tree are cleared before each test.
 * TestSupport's servers are stopped after each test. Rows are measured and laid out before their
 * children are read, so the RecyclerView has created and bound them.
 */
package com.bravovik.smarterspro.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.logInAndImport
import com.bravovik.smarterspro.TestSupport.next
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.MOVIE_TYPE
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.model.AdultBlockContentModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import strings.protection.runtime.text.decoding.core.StringDecoder

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var dashboard: DashboardActivity
    private lateinit var home: HomeFragment

    @Before
    fun clearSharedState() {
        // These lists are static and would otherwise keep posters from an earlier test, which
        // would break the slider size check.
        listOf(AppConst.homeFragmentPosterList, AppConst.moviesFragmentPosterList, AppConst.seriesFragmentPosterList).forEach { it.clear() }
        AppConst.movieFavouritesList.clear()
        AppConst.adultCategoryIDList.clear()
        // openHome(blocked = true) sets this to false and fills adultCategoryIDList by hand;
        // resetting it here keeps that setting from carrying into the next test.
        AppConst.needToCheckAdultBlockStatus = true
        // Empties the Firebase tree so favourites and recent-watch nodes written by earlier tests
        // do not show up in the rows.
        FirebaseDatabase.getInstance().reference.removeValue()
    }

    @After
    fun stopServers() = TestSupport.stopServers()

    /** Logs in, imports the sample panel and shows the dashboard's Home page once its rows are filled. */
    private fun openHome(blocked: Boolean = false) {
        val import = logInAndImport()
        // Marks categories "10" and "11" as adult before next() starts the dashboard, so the first
        // render already treats them as blocked.
        if (blocked) {
            AppConst.needToCheckAdultBlockStatus = false
            listOf("10", "11").forEach { AppConst.adultCategoryIDList.add(AdultBlockContentModel(it, "Adult")) }
        }
        // The import screen starts the next activity asynchronously; this waits until Robolectric
        // has recorded the started intent.
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        dashboard = next(import, DashboardActivity::class.java)
        waitUntil { dashboard.myAdapter != null }
        // The Home fragment is found through the dashboard's homeTabIndex rather than a fixed
        // position in the adapter.
        home = dashboard.myAdapter!!.getItem(dashboard.homeTabIndex) as HomeFragment
        // Both conditions must hold: the last row is filled and the dialog is up, so the dismiss
        // below cannot run before the dialog appears.
        waitUntil { rowNames(home.binding?.rvRecentlyAddedSeries).isNotEmpty() && ShadowDialog.getLatestDialog() != null }
        // the parental PIN the dashboard asks a new user for
        ShadowDialog.getLatestDialog().dismiss()
    }

    private fun rowNames(row: RecyclerView?): List<String> {
        row ?: return emptyList()
        // Measures with unspecified size in both directions, then lays the row out in a 2000 by
        // 400 box so that every poster in these short rows becomes a child; a poster outside that
        // box would be missing from the names.
        row.measure(0, 0)
        row.layout(0, 0, 2000, 400)
        return (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(R.id.tv_movie_name_secondary).text.toString() }
    }

    /**
     * rl_outer is the poster view that the tests click and long-click.
     */
    private fun poster(row: RecyclerView?, index: Int): View = row!!.getChildAt(index).findViewById(R.id.rl_outer)

    /**
     * The user's own node under the Firebase root, as named by the fragment's rootNode.
     */
    private fun user(): DatabaseReference = FirebaseDatabase.getInstance().reference.child(home.rootNode)

    /**
     * Reads a node once: it adds a listener, idles the main looper so the value is delivered, then
     * removes the listener. The result is null both when the node is absent and when no callback
     * arrived.
     */
    private fun value(ref: DatabaseReference): Any? {
        var value: Any? = null
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        }
        ref.addValueEventListener(listener)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        ref.removeEventListener(listener)
        return value
    }

    @Test
    fun theSliderAndRowsShowTheImportedRecentlyAddedItems() {
        openHome()
        val binding = home.binding!!
        // the two newest movies and series, with the last and first repeated at the ends to wrap around
        assertEquals(AppConst.homeFragmentPosterList.size + 2, binding.viewpager2Slider.adapter!!.itemCount)
        // Four posters in the slider, so the adapter above reports 6 pages.
        assertEquals(4, AppConst.homeFragmentPosterList.size)
        // the rows: the newest of every category after the three that the slider has, up to ten
        assertEquals(listOf("North of the Mill", "Paper Lanterns", "The Long Harbor"), rowNames(binding.rvRecentlyAddedMovies))
        // Only one series comes after the ones the slider takes.
        assertEquals(listOf("Fog over Ardel"), rowNames(binding.rvRecentlyAddedSeries))
        assertEquals(View.VISIBLE, binding.clContentContainer.visibility)
    }

    @Test
    fun continueWatchingShowsWhatTheUserWatchedAsThePlayerRecordsIt() {
        openHome()
        val binding = home.binding!!
        // Before any watch record is written, the continue-watching movies section is hidden.
        assertEquals(View.GONE, binding.clContinueWatchingMovies.visibility)
        // BravovikPlayerIJK.updateRecentlyWatchedMovieStatusInFirebase
        user().child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_MOVIES).child("101").updateChildren(mapOf(
            StringDecoder.decode("ScKit-5418e4d7502a4b010cbbec80d3c2fb2d", "ScKit-e9c30716cb8cf43d") to 1800L,
            StringDecoder.decode("ScKit-429c2bf2946a362b47010797319bc5c3", "ScKit-e9c30716cb8cf43d") to "The Long Harbor",
            StringDecoder.decode("ScKit-63eee54f2b8498d8e4eb3c755221dcd5", "ScKit-e9c30716cb8cf43d") to 5400L,
            StringDecoder.decode("ScKit-758459f45d5e4b57404dc73b516f2b01", "ScKit-e9c30716cb8cf43d") to 1700000000L))
        // BravovikPlayerIJK.updateRecentlyWatchedSeriesStatusInFirebase: the episode, then its series
        val current = StringDecoder.decode("ScKit-a45fe05b293aba9254e4161559a11ce6", "ScKit-97600e55569b09c1")
        // The episode 3001 is written first, then the series node 201 itself. The same current
        // value goes into both writes.
        val series = user().child(AppConst.PARENT_PATH_RECENT).child(AppConst.CHILD_PATH_SERIES).child("201")
        series.child("3001").updateChildren(mapOf(
            StringDecoder.decode("ScKit-654072b1615934eae33c6c9b48d6452e", "ScKit-97600e55569b09c1") to 2700L,
            StringDecoder.decode("ScKit-0827a68e9f4a67135de38f7fcf95493e", "ScKit-97600e55569b09c1") to current,
            StringDecoder.decode("ScKit-9bf16fa67f5a053a0f5e4d19f7ace838", "ScKit-97600e55569b09c1") to "1",
            StringDecoder.decode("ScKit-6fad04f7679d08026229e76567edb44f", "ScKit-5b0f8b7adb08c43d") to "",
            StringDecoder.decode("ScKit-a4d12343c433a6600b0cb934f482f0e2", "ScKit-5b0f8b7adb08c43d") to 900L,
            StringDecoder.decode("ScKit-016f974d8210ce10494ce49797c31444", "ScKit-5b0f8b7adb08c43d") to "Fog over Ardel S01E01"))
        series.updateChildren(mapOf(
            StringDecoder.decode("ScKit-6af9510ce4683b555875ac7c0cbeec0e", "ScKit-5b0f8b7adb08c43d") to 1700000000L,
            StringDecoder.decode("ScKit-94e77d92aa18e687b4ceae3c2c40f97033caf8372373695360636eb900ce47c5", "ScKit-5b0f8b7adb08c43d") to current))

        // The rows fill from Firebase listeners asynchronously, so the test waits for both before
        // reading them.
        waitUntil { rowNames(binding.rvContinueWatchingMovies).isNotEmpty() && rowNames(binding.rvContinueWatchingSeries).isNotEmpty() }
        assertEquals(listOf("The Long Harbor"), rowNames(binding.rvContinueWatchingMovies))
        assertEquals(listOf("Fog over Ardel"), rowNames(binding.rvContinueWatchingSeries))
        assertEquals(View.VISIBLE, binding.clContinueWatchingMovies.visibility)
        val progress = binding.rvContinueWatchingMovies.getChildAt(0).findViewById<android.widget.SeekBar>(R.id.progress_continue_watching)
        // The bar's value comes from the fields of the movie record written above.
        assertEquals(33, progress.progress)

        // "remove from continue watching" in a poster's menu
        poster(binding.rvContinueWatchingSeries, 0).performLongClick()
        // The clear option in the long-click dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_clear_continue_watching).performClick()
        waitUntil { binding.clContinueWatchingSeries.visibility == View.GONE }
        // Clearing removes the whole series node 201, not just the episode under it, and the
        // series section hides once it is empty.
        assertEquals(null, value(series))
    }

    @Test
    fun aFavouriteAddedAndRemovedFromAPostersMenuChangesFirebaseAndTheRow() {
        openHome()
        val row = home.binding!!.rvRecentlyAddedMovies
        // The first poster of the recently added movies row is stream 103, so this is the node its
        // favourite is written to.
        val favourite = user().child(AppConst.PARENT_PATH_FAV).child(AppConst.CHILD_PATH_MOVIES).child("103")
        poster(row, 0).performLongClick()
        val menu = ShadowDialog.getLatestDialog()
        // A movie that is not a favourite shows the add label in its menu.
        assertEquals(dashboard.getString(R.string.add_fav), menu.findViewById<TextView>(R.id.tv_add_to_fav).text.toString())
        menu.findViewById<View>(R.id.cl_add_to_fav).performClick()
        waitUntil { value(favourite) != null }

        // the movies page keeps the favourites from Firebase and has the row's poster refreshed
        AppConst.movieFavouritesList.add(Common.liveStreamDBHandler!!.getSingleLiveMovieInfoFromDB("103", MOVIE_TYPE)!!)
        dashboard.notifyTopPicksAdapterMovies("103")
        // Called only to measure and lay out the row again, so the refreshed poster is bound
        // before its icon is checked.
        rowNames(row)
        assertEquals(View.VISIBLE, row.getChildAt(0).findViewById<View>(R.id.iv_add_to_fav).visibility)

        poster(row, 0).performLongClick()
        val again = ShadowDialog.getLatestDialog()
        // The same menu now offers removal, because the static list holds 103.
        assertEquals(dashboard.getString(R.string.remove_fav), again.findViewById<TextView>(R.id.tv_add_to_fav).text.toString())
        again.findViewById<View>(R.id.cl_add_to_fav).performClick()
        // Removal deletes the node, so the read returns null.
        waitUntil { value(favourite) == null }
    }

    @Test
    fun choosingAPosterOpensItsInfoScreen() {
        openHome()
        val binding = home.binding!!
        poster(binding.rvRecentlyAddedMovies, 0).performClick()
        // nextStartedActivity takes the intent off the queue, so each assertion sees only the
        // start caused by the click just before it.
        assertEquals(MoviesInfoActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        poster(binding.rvRecentlyAddedSeries, 0).performClick()
        assertEquals(SeriesInfoActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        // the slider's "more info" opens the shown poster's screen
        binding.llMoreInfo.performClick()
        // The poster shown in the slider at this point is a movie.
        assertEquals(MoviesInfoActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun blockedPostersAreLockedAndAskForThePassword() {
        openHome(blocked = true)
        val binding = home.binding!!
        // The first recently added movie belongs to one of the blocked categories, so its lock
        // overlay is shown.
        assertEquals(View.VISIBLE, binding.rvRecentlyAddedMovies.getChildAt(0).findViewById<View>(R.id.container_lock).visibility)
        poster(binding.rvRecentlyAddedMovies, 0).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is Common.CustomDialogAskParentalPin)
        // The click opens the PIN dialog instead of an info screen, so no activity is started.
        assertEquals(null, shadowOf(dashboard).nextStartedActivity)
        binding.llMoreInfo.performClick()
        // The slider's more-info button also starts nothing for a blocked poster.
        assertEquals(null, shadowOf(dashboard).nextStartedActivity)
    }
}
