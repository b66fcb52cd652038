package com.bravovik.smarterspro

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bravovik.smarterspro.activity.ImportDataActivity
import com.bravovik.smarterspro.activity.LoginActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import panel.PanelServer
import tmdb.TmdbServer
import java.io.File
import java.time.Duration

/** The stand-ins and waits that the tests share. */
object TestSupport {
    val catalogFile = File("stubs/server/panel/catalog.json")

    private val running = ArrayList<() -> Unit>()

    /** Stops the stand-in servers that the test started. */
    fun stopServers() {
        running.forEach { it() }
        running.clear()
    }

    /** The sample catalog, changed by [edit], served by a panel stand-in (stopped by [stopServers]). */
    fun startPanel(edit: (JsonObject) -> Unit = {}): PanelServer {
        val catalog = JsonParser.parseString(catalogFile.readText()).asJsonObject
        edit(catalog)
        val file = File.createTempFile("catalog", ".json").apply { deleteOnExit(); writeText(catalog.toString()) }
        return PanelServer(file).also { it.start(); running.add(it::stop) }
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
        val loginScreen = login(startPanel().url())
        waitUntil { shadowOf(loginScreen).peekNextStartedActivity() != null }
    }

    /** Logs in to a panel serving the sample catalog changed by [edit], and shows the import screen it opens. */
    fun logInAndImport(edit: (JsonObject) -> Unit = {}): ImportDataActivity {
        val panel = startPanel(edit)
        startTmdb()
        val loginScreen = login(panel.url())
        waitUntil { shadowOf(loginScreen).peekNextStartedActivity() != null }
        return next(loginScreen, ImportDataActivity::class.java)
    }

    /** The TMDB stand-in with its data file; the app reaches it through the tmdb.base.url setting. */
    fun startTmdb(): TmdbServer {
        return TmdbServer(File("stubs/server/tmdb/tmdb.json")).also {
            it.start()
            running.add(it::stop)
            System.setProperty("tmdb.base.url", it.url())
        }
    }

    /** The activity that [activity] started last, created and shown. */
    fun <T : Activity> next(activity: Activity, type: Class<T>): T {
        val intent = shadowOf(activity).nextStartedActivity
        check(intent.component?.className == type.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Lets the main looper run (its clock moves 100 ms a step) and the network answer, until
     * [done] holds (or fails after 30 s).
     */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
