/*
 * Runs the app end to end under Robolectric against local panel, TMDB and rebrand servers,
 * printing what it shows rather than asserting anything. It points the app at those servers
 * through system properties and restarts the application. It then follows the launch intent from
 * screen to screen, printing each screen's visible texts and any dialog that is showing. The walk
 * ends after five screens or at a screen that starts nothing, and then the servers are stopped.
 */
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import panel.PanelServer
import rebrand.RebrandServer
import tmdb.TmdbServer
import java.io.File
import java.time.Duration

/**
 * Starts the program as a launcher does, under Robolectric: the manifest's launcher activity,
 * then each screen that it opens, printing what every screen shows. Run it with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        val panel = PanelServer(File("stubs/server/panel/catalog.json"))
        panel.start()
        println("== panel stand-in at ${panel.url()} (its users are in stubs/server/panel/catalog.json)")
        val tmdb = TmdbServer(File("stubs/server/tmdb/tmdb.json"))
        tmdb.start()
        System.setProperty("tmdb.base.url", tmdb.url())
        val rebrand = RebrandServer(File("stubs/server/rebrand/rebrand.json"))
        rebrand.start()
        System.setProperty("rebrand.api.url", rebrand.apiUrl())
        System.setProperty("rebrand.image.base.url", rebrand.url())
        System.setProperty("appsync.response.file", "stubs/server/appsync/response.json")
        val context = RuntimeEnvironment.getApplication()
        // the host made the application before these settings existed: start it again with them
        context.onCreate()
        // The sleeps let the application's background work finish, and the idle between them runs
        // whatever that work posted to the main looper.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1000)
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screens = 0
        // Capped at five screens, so screens that keep opening one another can't loop forever.
        while (intent != null && screens < 5) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Moves the main looper's clock on by 3 s, so work posted with a delay of up to that
            // runs before the screen is printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            println("== screen: ${activityClass.simpleName}")
            activity.window?.decorView?.let { printViews(it) }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
                println("   -- dialog:")
                printViews(it)
            }
            // Null when the screen started nothing, which ends the walk.
            intent = shadowOf(activity).nextStartedActivity
            screens++
        }
        panel.stop()
        tmdb.stop()
        rebrand.stop()
    }

    private fun printViews(view: View) {
        // A hidden view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // EditText is tested first because it is also a TextView. A field is printed even when
        // empty, with its hint, while other texts are printed only when not empty.
        if (view is EditText) println("   [field] ${view.hint ?: ""}: ${view.text}")
        else if (view is TextView && view.text.isNotEmpty()) println("   ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i))
    }
}
