/*
 * Robolectric tests for the terms and permission flow of the routing screen. Each test builds the
 * activity, reads the latest dialog's title through latestDialogTitle, presses a button, and
 * checks whether the login screen is started or the activity finishes. The first test also shows
 * that acceptance is remembered between starts.
 */
package com.bravovik.smarterspro.activity

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.bravovik.smarterspro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RoutingActivityTest {
    /**
     * The dialogs here keep their title in the view with id container_top.
     */
    private fun latestDialogTitle(): String =
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<TextView>(R.id.container_top).text.toString()

    @Test
    fun acceptingTheTermsLeadsToTheLoginScreen() {
        // With the notification permission already granted, accepting the terms goes straight on
        // to the login screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        assertEquals(routing.getString(R.string.terms_and_conditions), latestDialogTitle())
        // btn_exit is the accept button of the terms dialog.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_exit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(routing).nextStartedActivity.component?.className)

        // accepted once: the next start asks nothing and goes on
        val again = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun aRefusedPermissionIsExplainedBeforeTheLoginScreen() {
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_exit).performClick()
        val request = shadowOf(routing).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, which answers the activity's own request as
        // refused.
        routing.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(routing.getString(R.string.permissions_required), latestDialogTitle())
        // Dismissing the explanation still leads on to the login screen.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(routing).nextStartedActivity.component?.className)
    }

    @Test
    fun decliningTheTermsClosesTheApp() {
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // btn_cancel declines the terms, and the activity finishes.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_cancel).performClick()
        assertTrue(routing.isFinishing)
    }
}
