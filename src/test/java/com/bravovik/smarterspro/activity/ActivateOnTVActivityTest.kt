/*
 * Tests ActivateOnTVActivity after a full login and import through TestSupport, with a local
 * LicenceServer that receives activation requests through billing.base.url. A typed code and a
 * code returned by the QR scanner are each expected to send one request and end in the
 * activation_failed toast; an empty code is stopped on the device with no request. Teardown stops
 * the licence server and the panel and TMDB servers that logInAndImport started.
 */
package com.bravovik.smarterspro.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.logInAndImport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.google.zxing.client.android.Intents
import licence.LicenceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActivateOnTVActivityTest {
    /**
     * A new instance per test, so requests() holds only this test's calls.
     */
    private val licence = LicenceServer()

    @Before
    fun startLicence() {
        licence.start()
        // Set before any activity starts, so activation requests go to this server.
        System.setProperty("billing.base.url", licence.url())
    }

    @After
    fun stop() {
        licence.stop()
        // Stops the panel and TMDB servers that logInAndImport started and registered.
        TestSupport.stopServers()
    }

    private fun open(): ActivateOnTVActivity {
        // The activation screen opens only after the login and import have stored a user, and it
        // is built from an intent addressed from the import screen.
        val import = logInAndImport()
        return Robolectric.buildActivity(ActivateOnTVActivity::class.java, Intent(import, ActivateOnTVActivity::class.java)).setup().get()
    }

    /**
     * True once the latest toast is activation_failed; used as the wait condition, since the reply
     * comes over the network.
     */
    private fun refused(activity: Activity) = ShadowToast.getTextOfLatestToast() == activity.getString(R.string.activation_failed)

    @Test
    fun aTypedCodeIsRefused() {
        val activity = open()
        activity.findViewById<EditText>(R.id.et_code).setText("AB12CD")
        activity.findViewById<View>(R.id.btn_activate).performClick()
        waitUntil { refused(activity) }
        // One activation request, to /api.php, is sent for the typed code.
        assertEquals(listOf("/api.php"), licence.requests())
    }

    @Test
    fun aScannedCodeIsRefused() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_scan_qr).performClick()
        // The scan button starts the scanner for a result, which is what lets receiveResult
        // deliver the code back to this screen.
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanQRCodeActivity::class.java.name, scan.intent.component?.className)

        // the scanner asks for the camera, the device that Robolectric does not have
        val scanner = Robolectric.buildActivity(ScanQRCodeActivity::class.java, scan.intent).setup().get()
        // The scanner is only checked for its camera request, since its result is delivered by
        // hand below.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(scanner).lastRequestedPermission.requestedPermissions.toList())

        // Returns RESULT_OK with the code under Intents.Scan.RESULT, as a finished scan would.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "AB12CD"))
        assertEquals("AB12CD", activity.findViewById<EditText>(R.id.et_code).text.toString())
        // The code is sent without pressing activate: the returned result alone starts activation.
        waitUntil { refused(activity) }
        assertEquals(1, licence.requests().size)
    }

    @Test
    fun anEmptyCodeSendsNothing() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_activate).performClick()
        // The empty-code toast appears synchronously, with no network wait.
        assertEquals(activity.getString(R.string.please_enter_activation_code), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), licence.requests())
    }
}
