/*
 * Robolectric tests for where the splash screen goes next: the routing screen with no saved user,
 * or the user list once TestSupport.saveUserByLogin has saved one.
 */
package com.bravovik.smarterspro.activity

import android.os.Looper
import com.bravovik.smarterspro.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun withNoSavedUserTheSplashGoesOnToRouting() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the main looper by three seconds lets the splash's delayed hand-off run before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(RoutingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun withASavedUserTheSplashGoesOnToTheUserList() {
        TestSupport.saveUserByLogin()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MultiUserActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
