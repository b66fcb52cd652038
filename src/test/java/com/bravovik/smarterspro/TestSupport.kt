package com.bravovik.smarterspro

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bravovik.smarterspro.activity.LoginActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import panel.PanelServer
import java.io.File

/** The stand-ins and waits that the tests share. */
object TestSupport {
    val catalogFile = File("stubs/server/panel/catalog.json")

    /** The sample catalog, changed by [edit], served by a panel stand-in that the caller stops. */
    fun startPanel(edit: (JsonObject) -> Unit = {}): PanelServer {
        val catalog = JsonParser.parseString(catalogFile.readText()).asJsonObject
        edit(catalog)
        val file = File.createTempFile("catalog", ".json").apply { deleteOnExit(); writeText(catalog.toString()) }
        return PanelServer(file).also { it.start() }
    }

    /** Fills the login screen and presses login. */
    fun login(serverUrl: String, username: String = "demo", password: String = "demo123"): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_server_url).setText(serverUrl)
        activity.findViewById<EditText>(R.id.et_username).setText(username)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<View>(R.id.bt_login).performClick()
        return activity
    }

    /** Saves the catalog's first user the way a user does: a login on the login screen. */
    fun saveUserByLogin() {
        val panel = startPanel()
        try {
            val loginScreen = login(panel.url())
            waitUntil { shadowOf(loginScreen).peekNextStartedActivity() != null }
        } finally {
            panel.stop()
        }
    }

    /** Lets the main looper run, and the network answer, until [done] holds (or fails after 15 s). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
