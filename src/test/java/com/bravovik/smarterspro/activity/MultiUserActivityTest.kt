/*
 * Robolectric tests for the saved-user list screen. Each test seeds users through the TestSupport
 * helpers, either saveUserByLogin or logInAndImport against a test panel. It then opens the screen
 * with openList, clicks or long-clicks a row, and checks the next started activity, the latest
 * dialog, or the list and user database. The row and name helpers read through view holders, which
 * exist only after openList has laid the list out. stopServers runs after every test to shut down
 * what TestSupport started.
 */
package com.bravovik.smarterspro.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.logInAndImport
import com.bravovik.smarterspro.TestSupport.saveUserByLogin
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.google.gson.JsonObject
import org.junit.After
import com.bravovik.smarterspro.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MultiUserActivityTest {
    @After
    fun stopServers() = TestSupport.stopServers()

    private fun openList(): Pair<MultiUserActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MultiUserActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_multiuser)
        // Measuring and laying out at 1000x1000 is what makes findViewHolderForAdapterPosition
        // return holders; without it row() would fail on the !!.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return activity to list
    }

    /**
     * Throws a NullPointerException for a position with no bound holder, for instance one beyond
     * the laid-out area.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.name(position: Int) = row(position).findViewById<TextView>(R.id.tv_profile_name).text.toString()

    @Test
    fun theListShowsTheSavedUsersAndAddLeadsToRouting() {
        saveUserByLogin()
        val (activity, list) = openList()
        // One saved user plus the trailing add-user row gives 2.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("demo", list.name(0))
        assertEquals(activity.getString(R.string.add_user), list.name(1))
        list.row(1).findViewById<View>(R.id.cl_container).performClick()
        // Runs the work the click posted to the main looper, so the started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RoutingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun choosingAnImportedUserLogsInAndOpensTheDashboard() {
        val import = logInAndImport()
        // The import screen starting its next activity marks the import as finished, so the list
        // opens with the imported user in place.
        waitUntil { shadowOf(import).peekNextStartedActivity() != null }
        val (activity, list) = openList()
        list.row(0).findViewById<View>(R.id.cl_container).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun choosingAUserWhoseImportFailedOffersToImportAgain() {
        val import = logInAndImport { it.add("actions", JsonObject()) } // the panel answers no content request
        // The import's own dialog is kept so that the wait below can tell it apart from the one
        // the row click opens.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val importDialog = ShadowDialog.getLatestDialog()
        val (activity, list) = openList()
        list.row(0).findViewById<View>(R.id.cl_container).performClick()
        // Reference comparison: the wait ends as soon as any other dialog becomes the latest.
        waitUntil { ShadowDialog.getLatestDialog() !== importDialog }
        assertEquals(activity.getString(R.string.playlist_is_empty),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_retry).performClick()
        assertEquals(ImportDataActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun deletingAUserRemovesItFromTheListAndTheDatabase() {
        saveUserByLogin()
        val (_, list) = openList()
        list.row(0).findViewById<View>(R.id.cl_container).performLongClick()
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content view is either the ListView itself or a container whose first child
        // is the ListView.
        val menuList: ListView = if (content is ListView) content else (content as ViewGroup).getChildAt(0) as ListView
        menuList.performItemClick(null, 1, 0) // the menu's second item: delete
        // Confirms the deletion in the dialog the menu opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
        // Advances the main looper by a second so that delayed removal work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The one row left is the add-user row, while the database now holds no users.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(0, Common.multiUserDBHandler!!.getAllUsers().size)
    }
}
