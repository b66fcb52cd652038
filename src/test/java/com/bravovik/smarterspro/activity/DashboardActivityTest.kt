/*
 * Tests DashboardActivity reached the way a user reaches it: login, import, then the activity that
 * the import starts. AppConst's static poster and adult-category lists live for the whole JVM, so
 * each test clears them first and sets the adult check flag back on. Most tests find a PIN dialog
 * on the fresh dashboard, because the user has no parental PIN yet; tests about other features
 * dismiss it before going on. Dialogs are read through ShadowDialog, and only one still showing
 * counts.
 */
package com.bravovik.smarterspro.activity

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.logInAndImport
import com.bravovik.smarterspro.TestSupport.next
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.fragment.LiveFragment
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    @Before
    fun clearSharedLists() {
        // The lists are static, so without this the previous test's posters would add to this
        // test's counts.
        listOf(AppConst.homeFragmentPosterList, AppConst.moviesFragmentPosterList, AppConst.seriesFragmentPosterList).forEach { it.clear() }
        AppConst.adultCategoryIDList.clear()
        // Set back on so the adult check runs again for this test's dashboard.
        AppConst.needToCheckAdultBlockStatus = true
    }

    /**
     * Stops the panel and TMDB servers that logInAndImport started.
     */
    @After
    fun stopServers() = TestSupport.stopServers()

    /** Logs in, imports, and shows the dashboard that the import opens, once its pages are set up. */
    private fun openDashboard(edit: (JsonObject) -> Unit = {}): DashboardActivity {
        val import = logInAndImport(edit)
        // The import starts the dashboard only after its work finishes, so the wait comes before
        // next() checks the started class.
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        val dashboard = next(import, DashboardActivity::class.java)
        // myAdapter is read as the sign that the pages exist; tests that touch the view pager need
        // it.
        waitUntil { dashboard.myAdapter != null }
        return dashboard
    }

    /**
     * Dismissed dialogs stay the latest one in ShadowDialog, so only a dialog still showing
     * counts; after a dialog closes this returns null.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Returns null when the showing dialog is some other kind, so waiting on this waits for the
     * PIN dialog itself.
     */
    private fun pinDialog(): DashboardActivity.CustomDialogSetupParentalPin? =
        latestDialog() as? DashboardActivity.CustomDialogSetupParentalPin

    private fun Dialog.type(vararg digits: Pair<Int, String>) =
        digits.forEach { (id, digit) -> findViewById<EditText>(id).setText(digit) }

    /**
     * The pin needs at least four characters, and the fourth box takes the rest: "1234" goes in as
     * "1", "2", "3", "4".
     */
    private fun Dialog.typeNew(pin: String) =
        type(R.id.et1_new to pin.substring(0, 1), R.id.et2_new to pin.substring(1, 2), R.id.et3_new to pin.substring(2, 3), R.id.et4_new to pin.substring(3))

    private fun Dialog.typeConfirm(pin: String) =
        type(R.id.et1_confirm to pin.substring(0, 1), R.id.et2_confirm to pin.substring(1, 2), R.id.et3_confirm to pin.substring(2, 3), R.id.et4_confirm to pin.substring(3))

    @Test
    fun theDashboardShowsItsTabsOverThePagesWithTheLastAddedLoaded() {
        val dashboard = openDashboard()
        val binding = dashboard.binding!!
        assertEquals(listOf("Home", "Live TV", "Movies", "Series"),
            listOf(binding.tvHome, binding.tvLive, binding.tvMovies, binding.tvSeries).map { it.text.toString() })
        // Four pages behind the four tabs, and the live tab's page is the LiveFragment.
        assertEquals(4, binding.viewpager.adapter!!.itemCount)
        assertTrue(dashboard.myAdapter!!.getItem(dashboard.liveTabIndex) is LiveFragment)

        // the import's three newest movies and series, split by their type; home shows two of each
        assertEquals(3, AppConst.moviesFragmentPosterList.size)
        // With movies m1, m2, m3 and series s1, s2, s3, home must be m1, m2, s1, s2: two of each
        // type, movies first.
        assertEquals(3, AppConst.seriesFragmentPosterList.size)
        assertEquals(AppConst.moviesFragmentPosterList.take(2) + AppConst.seriesFragmentPosterList.take(2), AppConst.homeFragmentPosterList)

        binding.tvLive.performClick()
        // The tab click moves both the pager and the dashboard's own page index to the live tab.
        assertEquals(dashboard.liveTabIndex, binding.viewpager.currentItem)
        assertEquals(dashboard.liveTabIndex, dashboard.currentPageIndex)

        // a user without a PIN is asked for one
        waitUntil { pinDialog() != null }
    }

    @Test
    fun aPinIsSavedWhenBothEntriesMatchAndThenTheAdultCategoriesAreBlocked() {
        // Renames one VOD and one live category so their names mark them as adult; the order
        // asserted later is this VOD category, then this live one.
        val dashboard = openDashboard { catalog ->
            catalog.getAsJsonArray("vod_categories")[0].asJsonObject.addProperty("category_name", "Adult Dramas")
            catalog.getAsJsonArray("live_categories")[1].asJsonObject.addProperty("category_name", "Late XXX")
        }
        waitUntil { pinDialog() != null }
        // without a PIN nothing is blocked
        assertEquals(0, AppConst.adultCategoryIDList.size)

        val dialog = pinDialog()!!
        dialog.typeNew("1234")
        dialog.typeConfirm("1235")
        // A confirmation that differs is refused with pins_do_not_match when its fourth digit is
        // typed.
        assertEquals(dashboard.getString(R.string.pins_do_not_match), ShadowToast.getTextOfLatestToast())
        // The mismatch clears the last confirm box, so typing the confirmation again can complete
        // it.
        assertEquals("", dialog.et4Confirm!!.text.toString())
        dialog.typeConfirm("1234")
        // A matching confirmation saves the PIN at once, as the only password stored for this
        // user's ID.
        assertEquals("1234", Common.liveStreamDBHandler!!.getAllPassword(Common.getUserID(dashboard)).single().userPassword)

        // The dialog closes and the adult check runs, clearing needToCheckAdultBlockStatus.
        waitUntil { !dialog.isShowing && !AppConst.needToCheckAdultBlockStatus }
        assertEquals(listOf("10", "2"), AppConst.adultCategoryIDList.map { it.categoryID })
        // The shadow behind dialogs is hidden again once the PIN dialog closes.
        assertEquals(View.GONE, dashboard.binding!!.viewDialogShadow.visibility)
    }

    @Test
    fun aSkippedPinIsNotAskedForAgain() {
        val dashboard = openDashboard()
        waitUntil { pinDialog() != null }
        // Skip does not skip at once; it opens a confirmation dialog first.
        pinDialog()!!.findViewById<View>(R.id.btn_skip).performClick()
        val confirmation = latestDialog() as DashboardActivity.CustomDialogParentalCodeSetupConfirmation
        // cancel goes back to the PIN setup, skip again and confirm
        confirmation.findViewById<View>(R.id.btn_cancel).performClick()
        pinDialog()!!.findViewById<View>(R.id.btn_skip).performClick()
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming stores the skip per user, in the database rather than in the activity.
        assertTrue(Common.liveStreamDBHandler!!.getParentalPasswordSkipStatus(Common.getUserID(dashboard)))

        // A second dashboard for the same stored user, started without the import's intent.
        val again = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitUntil { again.myAdapter != null }
        // Runs anything the new dashboard posted, so a PIN dialog would be showing by now if it
        // were going to be.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, pinDialog())
    }

    @Test
    fun theHeaderOpensSettingsMyAccountAndActivateOnTv() {
        // an account without an expiry date: My account shows one with a hidden pattern (README, known limits)
        val dashboard = openDashboard { it.getAsJsonArray("users")[0].asJsonObject.remove("exp_date") }
        val binding = dashboard.binding!!
        binding.tvSettings.performClick()
        // next() takes the started intent off the queue, so each check below sees only the
        // activity its own click started.
        next(dashboard, SettingsActivity::class.java)
        binding.tvMyAccount.performClick()
        next(dashboard, MyAccountActivity::class.java)
        binding.tvActivateOnTv.performClick()
        next(dashboard, ActivateOnTVActivity::class.java)
    }

    @Test
    fun logOutAsksFirstThenForgetsTheLoginAndGoesBackToRouting() {
        val dashboard = openDashboard()
        waitUntil { pinDialog() != null }
        pinDialog()!!.dismiss()
        dashboard.binding!!.tvLogout.performClick()
        // The logout question dims the dashboard with the dialog shadow.
        assertEquals(View.VISIBLE, dashboard.binding!!.viewDialogShadow.visibility)
        latestDialog()!!.findViewById<View>(R.id.btn_cancel).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, dashboard.binding!!.viewDialogShadow.visibility)
        // Cancel hides the shadow and starts nothing.
        assertEquals(null, shadowOf(dashboard).peekNextStartedActivity())

        dashboard.binding!!.tvLogout.performClick()
        latestDialog()!!.findViewById<View>(R.id.btn_exit).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val login = dashboard.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, android.content.Context.MODE_PRIVATE)
        // Confirming logout removes the stored username, so the app no longer counts the user as
        // logged in.
        assertEquals(null, login.getString(AppConst.LOGIN_PREF_USERNAME, null))
        assertEquals(View.GONE, dashboard.binding!!.viewDialogShadow.visibility)
        assertTrue(dashboard.isFinishing)
        // The dashboard finishes and hands over to RoutingActivity.
        next(dashboard, RoutingActivity::class.java)
    }

    @Test
    fun backAsksWhetherToExit() {
        // the opt-in that the manifest can't carry here (aapt v1 links against API 29), as a device
        // needs it for the platform back callback that the dashboard registers from API 33
        RuntimeEnvironment.getApplication().applicationInfo.setEnableOnBackInvokedCallback(true)
        val dashboard = openDashboard()
        waitUntil { pinDialog() != null }
        pinDialog()!!.dismiss()
        // Calls the dashboard's registered back callback directly, as a device's back gesture
        // would.
        dashboard.window.decorView.viewRootImpl.onBackInvokedDispatcher.topCallback.onBackInvoked()
        val exit = latestDialog()!!
        assertEquals(dashboard.getString(R.string.exit_app_message), exit.findViewById<android.widget.TextView>(R.id.title_exit_app).text.toString())
        assertEquals(View.VISIBLE, dashboard.binding!!.viewDialogShadow.visibility)
        exit.findViewById<View>(R.id.btn_cancel).performClick()
        // Cancel closes the exit question and hides the shadow again.
        assertEquals(View.GONE, dashboard.binding!!.viewDialogShadow.visibility)
    }

    @Test
    fun rateUsAsksTheStoreForItsReviewAndRemindLaterJustCloses() {
        val dashboard = openDashboard()
        waitUntil { pinDialog() != null }
        pinDialog()!!.dismiss()
        dashboard.showRateUsDialog()
        // Remind later just closes the dialog.
        latestDialog()!!.findViewById<View>(R.id.btn_remind_later).performClick()
        assertEquals(null, latestDialog())
        dashboard.showRateUsDialog()
        latestDialog()!!.findViewById<View>(R.id.btn_rate_us).performClick()
        // no store here: the request fails and nothing opens
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(null, latestDialog())
        assertEquals(null, shadowOf(dashboard).nextStartedActivity)
        // The dialog shadow is hidden again after the failed rating attempt.
        assertEquals(View.GONE, dashboard.binding!!.viewDialogShadow.visibility)
    }
}
