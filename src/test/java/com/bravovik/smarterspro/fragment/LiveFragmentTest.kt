/*
 * Tests the dashboard's Live page under Robolectric. Each test logs in and imports a sample
 * catalogue, which a test can edit as JSON first, opens the Live tab, and reads rows of channel
 * posters from the page's main RecyclerView. It covers the category labels and popup, the per-row
 * limit with its See all tile, paging of categories, programme text from the guide, the favourites
 * row, and locked channels. Channels are locked either by a PIN stored beforehand or by one set in
 * the dashboard's setup dialog. Static AppConst lists are cleared before each test and liveLimit
 * is restored after. The screen qualifier fixes the space the rows lay out in, which decides how
 * many posters become children.
 */
package com.bravovik.smarterspro.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.logInAndImport
import com.bravovik.smarterspro.TestSupport.next
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.SeeAllActivity
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.player.BravovikPlayerIJK
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class LiveFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var dashboard: DashboardActivity

    @Before
    fun clearSharedState() {
        AppConst.adultCategoryIDList.clear()
        AppConst.needToCheckAdultBlockStatus = true
        AppConst.liveFavouritesList.clear()
        AppConst.xmlEPG.clear()
    }

    @After
    fun restore() {
        // One test lowers this static limit to 2; restoring it keeps later tests at 15.
        AppConst.liveLimit = 15
        TestSupport.stopServers()
    }

    /** Logs in, imports, runs [beforeDashboard], then shows the dashboard's Live page once its rows are set. */
    private fun openLivePage(edit: (JsonObject) -> Unit = {}, beforeDashboard: () -> Unit = {}): LiveFragment {
        // The edit lambda gets the catalogue JSON before it is imported.
        val import = logInAndImport(edit)
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        // Runs after the import screen has started the next activity but before the dashboard is
        // created, so data written here, such as a guide or a PIN, is in place for the first
        // render.
        beforeDashboard()
        dashboard = next(import, DashboardActivity::class.java)
        waitUntil { dashboard.myAdapter != null }
        // Clicks the header's Live tab, then looks the fragment up by liveTabIndex.
        dashboard.binding!!.tvLive.performClick()
        val live = dashboard.myAdapter!!.getItem(dashboard.liveTabIndex) as LiveFragment
        // A non-null categories adapter is taken as the sign that the page has its categories.
        waitUntil { live.liveCategoriesAdapter != null }
        return live
    }

    private fun rows(live: LiveFragment): List<View> {
        // Idles the main looper so posted updates and binds have finished before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = live.binding!!.rvMainContent
        // Keeps only the children that hold a mainRecyclerView, which are the category rows, and
        // skips any other item in the list.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.mainRecyclerView) != null }
    }

    private fun View.title() = findViewById<TextView>(R.id.category_name).text.toString()

    private fun View.posters(): List<View> {
        val rv = findViewById<RecyclerView>(R.id.mainRecyclerView)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Takes the next started intent off the queue and gives its class name, or null when nothing
     * was started.
     */
    private fun startedActivity() = shadowOf(dashboard).nextStartedActivity?.component?.className

    /**
     * Adds a category and copies the first live stream once per channel. Names are the category
     * name plus an index, and stream ids join the category id, "0" and the index. For example,
     * category "30" with one channel gets stream "3000" named "Extra 30 0".
     */
    private fun category(id: String, name: String, channels: Int, catalog: JsonObject) {
        catalog.getAsJsonArray("live_categories").add(JsonObject().apply {
            addProperty("category_id", id); addProperty("category_name", name); addProperty("parent_id", 0)
        })
        val streams: JsonArray = catalog.getAsJsonArray("live_streams")
        repeat(channels) {
            // deepCopy keeps the copies separate from stream 0; without it, addProperty would
            // change the first stream itself.
            streams.add(streams[0].asJsonObject.deepCopy().apply {
                addProperty("name", "$name $it"); addProperty("stream_id", "${id}0$it"); addProperty("category_id", id)
            })
        }
    }

    @Test
    fun thePageShowsTheCategoriesAndTheirChannelsAndAChannelPlays() {
        val live = openLivePage()
        val binding = live.binding!!
        // The two category labels show the first two categories.
        assertEquals(listOf("Town News", "Field Sports"), listOf(binding.tvCat1.text.toString(), binding.tvCat2.text.toString()))
        val rows = rows(live)
        assertEquals(2, rows.size)
        // The title ends in "3)", matching the three channels in the row.
        assertTrue(rows[0].title().startsWith("Town News") && rows[0].title().endsWith("3)"))
        assertEquals(listOf("Town News One", "Town News Two", "Weather Corner"), rows[0].posters().map { it.text(R.id.tv_channel_name_secondary) })
        assertEquals(listOf("Field Sports A", "Field Sports B", "Racing Lane"), rows[1].posters().map { it.text(R.id.tv_channel_name_secondary) })

        // all categories, in a popup
        binding.clAllCat.performClick()
        // The popup is read from the application's shadow, which records the latest popup window
        // shown.
        val popup = shadowOf(context).latestPopupWindow
        val categories = popup.contentView.findViewById<RecyclerView>(R.id.rv_categories)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Town News", "Field Sports"), (0 until categories.childCount).map { categories.getChildAt(it).text(R.id.tv_categories_name) })
        popup.dismiss()
        // Dismissing the popup also hides the dashboard's shadow overlay.
        assertEquals(View.GONE, dashboard.binding!!.viewDialogShadow.visibility)

        // The third channel of the second row is Racing Lane, stream 6.
        rows[1].posters()[2].performClick()
        assertEquals(BravovikPlayerIJK::class.java.name, startedActivity())
        assertEquals("6", AppConst.currentPlayingLiveStreamID)
    }

    @Test
    fun rowsStopAtTheLimitWithASeeAllTileAndTheNextPageOfCategoriesLoadsAtTheEnd() {
        // With a limit of 2, each row shows two channels followed by a See all tile with an empty
        // name, which is the "" at the end of the list below.
        AppConst.liveLimit = 2
        // Adds eleven categories, 30 to 40, with one channel each, for 13 categories in all.
        val live = openLivePage({ catalog -> (30..40).forEach { category("$it", "Extra $it", 1, catalog) } })
        val first = rows(live)[0]
        assertEquals(listOf("Town News One", "Town News Two", ""), first.posters().map { it.text(R.id.tv_channel_name_secondary) })
        assertEquals(View.VISIBLE, first.posters()[2].findViewById<View>(R.id.tv_see_all).visibility)
        first.posters()[2].performClick()
        assertEquals(SeeAllActivity::class.java.name, startedActivity())

        // ten categories a page, then the loading row; at the end the last three come in
        val rv = live.binding!!.rvMainContent
        // With 13 categories, the first page holds 10 plus the loading row, which makes 11 items.
        // The next page adds the last 3 and drops the loading row, which makes 13.
        assertEquals(11, rv.adapter!!.itemCount)
        rv.scrollToPosition(10)
        // Scrolling to the loading row starts the next page; the test waits for the fragment's
        // last-page flag.
        waitUntil { live.isLastPageReached }
        assertEquals(13, rv.adapter!!.itemCount)
        rv.scrollToPosition(12)
        // Scrolling to the end binds the final row, the last added category.
        assertTrue(rows(live).last().title().startsWith("Extra 40"))
    }

    @Test
    fun aChannelShowsItsProgrammeOnceTheGuideIsInstalled() {
        // Waits, before the dashboard is created, until the guide for channel "ch1" is in the
        // database, so the first render can show programmes.
        val live = openLivePage(beforeDashboard = {
            waitUntil { Common.liveStreamDBHandler!!.getEPG("ch1").isNotEmpty() }
        })
        // Maps each poster by channel name; the names in the sample are distinct, so no poster is
        // lost.
        val posters = rows(live).flatMap { it.posters() }.associateBy { it.text(R.id.tv_channel_name_secondary) }
        assertEquals("Town Hall Live", posters.getValue("Town News One").text(R.id.tv_program_info))
        assertEquals("Cup Final", posters.getValue("Field Sports A").text(R.id.tv_program_info))
        // Racing Lane has no guide entry, so it shows the no-programme text.
        assertEquals(context.getString(R.string.no_program_found), posters.getValue("Racing Lane").text(R.id.tv_program_info))
    }

    @Test
    fun aFavouriteIsAddedInARowOfItsOwnAndRemoved() {
        val live = openLivePage()
        // The first channel of the second row, Field Sports A.
        val channel = rows(live)[1].posters()[0]
        channel.performLongClick()
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(context.getString(R.string.live_add_fav), popup.findViewById<TextView>(R.id.tv_add_to_fav).text.toString())
        popup.findViewById<View>(R.id.cl_add_to_fav).performClick()
        // Adding a favourite puts a favourites row at the top, so the sports row moves from index
        // 1 to index 2.
        waitUntil { rows(live)[0].title().startsWith(context.getString(R.string.favorites_camel_case)) }
        assertEquals(listOf("Field Sports A"), rows(live)[0].posters().map { it.text(R.id.tv_channel_name_secondary) })
        assertEquals(View.VISIBLE, rows(live)[2].posters()[0].findViewById<View>(R.id.iv_add_to_fav).visibility)

        rows(live)[0].posters()[0].performLongClick()
        val again = ShadowDialog.getLatestDialog()
        assertEquals(context.getString(R.string.live_remove_fav), again.findViewById<TextView>(R.id.tv_add_to_fav).text.toString())
        again.findViewById<View>(R.id.cl_add_to_fav).performClick()
        // Removing the only favourite drops that row, leaving the two category rows.
        waitUntil { rows(live)[0].title().startsWith("Town News") }
        assertEquals(2, rows(live).size)
    }

    @Test
    fun aBlockedCategorysChannelsAreLockedAndPlayOnceThePinIsGiven() {
        // Renames the second category to "Late XXX" and stores PIN "1234" for the current user
        // before the dashboard starts, and the test expects that row to be locked.
        val live = openLivePage({ it.getAsJsonArray("live_categories")[1].asJsonObject.addProperty("category_name", "Late XXX") }) {
            LiveStreamDBHandler(context).upDatePassword("demo", "1234", Common.getUserID(context))
        }
        val locked = rows(live)[1].posters()[0]
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.container_lock).visibility)
        // A locked poster hides its channel name.
        assertEquals("", locked.text(R.id.tv_channel_name_secondary))
        assertEquals(View.GONE, rows(live)[0].posters()[0].findViewById<View>(R.id.container_lock).visibility)

        locked.performClick()
        val pin = ShadowDialog.getLatestDialog() as Common.CustomDialogAskParentalPin
        assertEquals(null, startedActivity())
        // Types one digit into each of the four PIN fields.
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4).zip("1234".toList()).forEach { (id, digit) ->
            pin.findViewById<EditText>(id).setText(digit.toString())
        }
        pin.findViewById<View>(R.id.btn_ok).performClick()
        // The player starts asynchronously after OK, so the test waits for the intent.
        waitUntil { shadowOf(dashboard).peekNextStartedActivity() != null }
        assertEquals(BravovikPlayerIJK::class.java.name, startedActivity())
        // Stream 4 is the first channel of the blocked category.
        assertEquals("4", AppConst.currentPlayingLiveStreamID)
    }

    @Test
    fun aPinSetInTheDashboardsDialogLocksABlockedCategoryAtOnce() {
        // Same blocked name but no stored PIN, so the row starts unlocked and the dashboard shows
        // its setup dialog.
        val live = openLivePage({ it.getAsJsonArray("live_categories")[1].asJsonObject.addProperty("category_name", "Late XXX") })
        val lock = { rows(live)[1].posters()[0].findViewById<View>(R.id.container_lock).visibility }
        assertEquals(View.GONE, lock())
        waitUntil { ShadowDialog.getLatestDialog() is DashboardActivity.CustomDialogSetupParentalPin }
        val setup = ShadowDialog.getLatestDialog()
        listOf(R.id.et1_new, R.id.et2_new, R.id.et3_new, R.id.et4_new, R.id.et1_confirm, R.id.et2_confirm, R.id.et3_confirm, R.id.et4_confirm)
            .zip("12341234".toList()).forEach { (id, digit) -> setup.findViewById<EditText>(id).setText(digit.toString()) }
        waitUntil { lock() == View.VISIBLE }
    }
}
