/*
 * Robolectric test that logs in as the trial account on a panel from startPanel, waits for the
 * login screen to hand off, and then opens the account screen and checks each field it shows. The
 * panel edit removes exp_date from the second entry of the users array, which is why the expiry
 * field is expected to read as unlimited.
 */
package com.bravovik.smarterspro.activity

import android.content.Intent
import android.widget.TextView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.login
import com.bravovik.smarterspro.TestSupport.startPanel
import com.bravovik.smarterspro.TestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAccountActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopServers() = TestSupport.stopServers()

    @Test
    fun myAccountShowsTheStoredLogin() {
        // an account without an expiry date: a date is shown with a hidden pattern, which stays opaque here
        val panel = startPanel { it.getAsJsonArray("users")[1].asJsonObject.remove("exp_date") }
        val loginScreen = login(panel.url(), "trial", "trial456")
        // Waits for the login to finish and start its next screen, so the stored login exists
        // before the account screen reads it.
        waitUntil { shadowOf(loginScreen).peekNextStartedActivity() != null }

        val account = Robolectric.buildActivity(MyAccountActivity::class.java, Intent(context, MyAccountActivity::class.java)).setup().get()
        // Reads a TextView's current text by id.
        val shown = { id: Int -> account.findViewById<TextView>(id).text.toString() }
        assertEquals("trial", shown(R.id.username))
        assertEquals(account.getString(R.string.unlimited), shown(R.id.expiry_date))
        assertEquals(account.getString(R.string.yes), shown(R.id.is_trial))
        // Active and maximum connections are compared as the text shown, not as numbers.
        assertEquals("0", shown(R.id.active_connections))
        assertEquals("1", shown(R.id.max_connections))
        assertEquals(account.getString(R.string.buy_premium_version), shown(R.id.bt_buy_premium_version))
    }
}
