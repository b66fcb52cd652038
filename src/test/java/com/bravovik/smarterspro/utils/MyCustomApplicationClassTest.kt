/*
 * Checks that the application's start, run again once the rebrand server and the AppSync response
 * file are set through system properties, stores the panel values from the AppSync answer in
 * AppConst and saves the brand's logo in the cache. It then checks that the splash screen shows
 * the brand name and a logo bitmap. The properties are cleared and the server stopped afterwards,
 * so later tests see no configuration.
 */
package com.bravovik.smarterspro.utils

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rebrand.RebrandServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyCustomApplicationClassTest {
    /**
     * Serves rebrand.json. Its apiUrl() and url() give the addresses the app reads from the
     * properties.
     */
    private val rebrand = RebrandServer(File("stubs/server/rebrand/rebrand.json"))

    @After
    fun stop() {
        rebrand.stop()
        listOf("appsync.response.file", "rebrand.api.url", "rebrand.image.base.url").forEach { System.clearProperty(it) }
    }

    @Test
    fun theStartStoresTheRemoteConfigurationAndTheBrand() {
        rebrand.start()
        System.setProperty("appsync.response.file", "stubs/server/appsync/response.json")
        System.setProperty("rebrand.api.url", rebrand.apiUrl())
        System.setProperty("rebrand.image.base.url", rebrand.url())
        // Robolectric made this instance before the properties were set, so its own start saw none
        // of them.
        val app = RuntimeEnvironment.getApplication() as MyCustomApplicationClass
        app.onCreate() // the application's start, now with this machine's settings
        val logoFile = File(app.cacheDir, "ScKit-4be001be9a098b9682ed8f0d1bf19f8f")
        // Both arrive off the main thread: the AppSync answer on the client's own thread, and the
        // logo as a file written into the cache. The test therefore polls for them rather than
        // reading them at once.
        waitUntil { AppConst.SBP_PANEL_SALT == "panel-salt" && logoFile.exists() }
        assertEquals("panel-api-user", AppConst.SBP_PANEL_API_USERNAME)
        assertEquals("panel-api-secret", AppConst.SBP_PANEL_API_PASSWORD)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Sample Brand TV", splash.findViewById<TextView>(R.id.tv_brand_name).text.toString())
        assertNotNull((splash.findViewById<ImageView>(R.id.iv_logo).drawable as BitmapDrawable).bitmap)
    }
}
