/*
 * Checks the import screen against a local panel. Each test logs in and imports through
 * TestSupport.logInAndImport, then waits until the screen starts its next activity or shows a
 * dialog. It then checks the catalog stored by Common.liveStreamDBHandler and the statuses
 * recorded for each request. The optional lambda passed to logInAndImport edits the panel's JSON
 * before it is served, which is how the failure and empty cases are set up. The servers are
 * stopped after each test, so no panel outlives its test.
 */
package com.bravovik.smarterspro.activity

import android.view.View
import android.widget.TextView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.logInAndImport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ImportDataActivityTest {
    @After
    fun stopServers() = TestSupport.stopServers()

    /**
     * Reads the recorded statuses for the logged-in user in the order the handler returns them;
     * the tests compare whole lists, so that order matters.
     */
    private fun statuses(import: ImportDataActivity) =
        Common.liveStreamDBHandler!!.getdateDBStatus(Common.getUserID(import)).map { it.status }

    @Test
    fun theImportStoresThePanelsContentAndOpensTheDashboard() {
        val import = logInAndImport()
        // The import finishes in the background, so the test polls until the dashboard is started
        // before it reads the database.
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(import).nextStartedActivity.component?.className)
        val db = Common.liveStreamDBHandler!!
        assertEquals(2, db.allliveCategories.size)
        assertEquals(2, db.allMovieCategoriesHavingParentIdZero.size)
        assertEquals(2, db.allSeriesCategoriesMain.size)
        // Adds up the series under each main category; 4 means every series in the sample catalog
        // landed under one of the two categories.
        assertEquals(4, db.allSeriesCategoriesMain.sumOf { db.getAllSeriesStreamsWithCategoryId(it.liveStreamCategoryID, "").size })
        // List(3) builds three copies of the downloaded status, so exactly three records, all
        // downloaded, are expected.
        assertEquals(List(3) { AppConst.DOWNLOADED_STATUS }, statuses(import))
        assertEquals(false, db.lastAddedMoviesSeriesFromDB.isEmpty())
    }

    @Test
    fun aFailedRequestIsRecordedAndTheImportGoesOn() {
        // the panel no longer answers the live streams request, and answers series info with an error status
        val import = logInAndImport {
            // Removing an entry from the panel's actions is how a request is made to fail; the
            // keys are used as they stand.
            it.getAsJsonObject("actions").remove("ScKit-fbebf0e7f13b7f6cfb385447114bc9458b142b9cc8aedc4eab97cee1486ad435")
            it.getAsJsonObject("actions").remove("ScKit-84b285a5ae1f19f825445f7bc73137b8")
        }
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(import).nextStartedActivity.component?.className)
        // Only the first record fails and the dashboard still opens, so one failed request does
        // not stop the rest of the import.
        assertEquals(listOf(AppConst.FAILED_STATUS, AppConst.DOWNLOADED_STATUS, AppConst.DOWNLOADED_STATUS), statuses(import))
    }

    @Test
    fun aPanelWithNoContentOffersRetryAndLogOut() {
        val import = logInAndImport { catalog ->
            listOf("live_streams", "vod_streams", "series").forEach { catalog.add(it, JsonArray()) }
        }
        // A lambda rather than a value, because each retry shows a new dialog that must be looked
        // up again.
        val dialogTitle = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_title)?.text?.toString() }
        waitUntil { dialogTitle() == import.getString(R.string.playlist_is_empty) }

        // retry imports again, which ends in the same dialog
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_retry).performClick()
        val retried = ShadowDialog.getLatestDialog()
        // Comparing identity with the dialog seen before the retry makes the wait end on the new
        // dialog, not on the old one that has the same title.
        waitUntil { ShadowDialog.getLatestDialog() !== retried && dialogTitle() == import.getString(R.string.playlist_is_empty) }

        assertEquals(import.getString(R.string.logout), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_logout).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_logout).performClick()
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        assertEquals(RoutingActivity::class.java.name, shadowOf(import).nextStartedActivity.component?.className)
        // Log out removes the saved user and empties the stored username; the default of "" is
        // what an absent value reads as.
        assertEquals(0, Common.multiUserDBHandler!!.getAllUsers().size)
        assertEquals("", import.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0).getString(AppConst.LOGIN_PREF_USERNAME, ""))
    }
}
