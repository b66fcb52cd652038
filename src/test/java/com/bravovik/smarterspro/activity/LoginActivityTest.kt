/*
 * Drives the login screen against local panels started by TestSupport.startPanel, each of which
 * can be edited before it serves. A good login saves one user in Common.multiUserDBHandler, stores
 * the password and server in the login preferences, and starts the import. Failed logins end in a
 * toast or a dialog, save no user and start no activity. The last test checks that a panel
 * answering with a redirect is followed, and that the new address is the one saved.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.login
import com.bravovik.smarterspro.TestSupport.startPanel
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @After
    fun stopServers() = TestSupport.stopServers()

    /**
     * The lambda edits the panel's JSON before the panel starts; the default leaves it unchanged.
     */
    private fun panel(edit: (JsonObject) -> Unit = {}) = startPanel(edit)

    private fun savedUsers() = Common.multiUserDBHandler!!.getAllUsers()

    @Test
    fun aGoodLoginSavesTheUserAndGoesOnToTheImport() {
        val panel = panel()
        // The saved user and preferences checked below show the account that login submits by
        // default.
        val activity = login(panel.url())
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ImportDataActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val user = savedUsers().single()
        assertEquals("demo", user.username)
        assertEquals(panel.url(), user.magportal)
        assertEquals(user.id, Common.getUserID(activity))
        val prefs = activity.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        assertEquals("demo123", prefs.getString(AppConst.LOGIN_PREF_PASSWORD, ""))
        assertEquals(panel.url(), prefs.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, ""))

        // the same user of the same server is not saved twice
        login(panel.url())
        // A duplicate login shows this dialog instead of saving, so the count of saved users stays
        // at one.
        assertEquals(activity.getString(R.string.user_already_exists),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.title_exit_app).text.toString())
        assertEquals(1, savedUsers().size)
    }

    @Test
    fun theTermsLinkOpensTheTermsPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<android.view.View>(R.id.tv_terms).performClick()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals(AppConst.TERM_AND_CONDITIONS, shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun failedLoginsEndInTheirMessagesAndSaveNothing() {
        val panel = panel()
        // Each case pairs a way to start a login with the toast it must end in: a wrong password,
        // a path with no panel behind it, port 9 on the local host, and an empty username.
        val cases = listOf<Pair<() -> LoginActivity, Int>>(
            { login(panel.url(), password = "wrong") } to R.string.invalid_details,
            { login(panel.url() + "/no-panel") } to R.string.invalid_server_url,
            { login("http://127.0.0.1:9") } to R.string.network_error_connection,
            { login(panel.url(), username = "") } to R.string.please_fill_all_fields
        )
        for ((start, message) in cases) {
            val activity = start()
            // Each case waits for its own message; a null peek afterwards shows that no screen
            // followed the failure.
            waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(message) }
            assertNull(shadowOf(activity).peekNextStartedActivity())
        }
        assertEquals(0, savedUsers().size)
    }

    @Test
    fun anAccountThatIsNotActiveShowsItsStatus() {
        // Sets the first user's status to Expired, which the dialog must show after the invalid
        // status text.
        val panel = panel { it.getAsJsonArray("users")[0].asJsonObject.addProperty("status", "Expired") }
        val activity = login(panel.url())
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(activity.getString(R.string.invalid_status) + " Expired",
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.title_exit_app).text.toString())
        assertEquals(0, savedUsers().size)
    }

    @Test
    fun aPanelThatMovedIsFollowed() {
        val target = panel()
        val moved = panel { catalog ->
            catalog.add("redirect", JsonObject().apply {
                // The moved panel redirects to the target panel's address.
                addProperty("to", target.url())
                // the header that LoginPresenter reads the new address from (its name arrives hidden)
                add("headers", JsonArray().apply { add("ScKit-4fc2db038dc7066c01602974e6d9016e") })
            })
        }
        val activity = login(moved.url())
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The target's address, not the one typed in, ends up as the saved server.
        assertEquals(target.url(), activity.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            .getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, ""))
    }
}
