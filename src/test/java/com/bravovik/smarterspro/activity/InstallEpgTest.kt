/*
 * Checks the programme guide that the import installs from the panel, and the refresh offered by
 * the settings' guide dialog. The guide's status is recorded under
 * SettingsActivity.EPG_STATUS_TYPE for the first active guide source. Each test therefore waits on
 * that status before it reads programmes by channel id.
 */
package com.bravovik.smarterspro.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.logInAndImport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InstallEpgTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopServers() = TestSupport.stopServers()

    private val db get() = Common.liveStreamDBHandler!!
    /**
     * Takes the first active source, so at least one must exist; first() throws on an empty list.
     */
    private fun sourceRef() = db.activeEPGSource.first().idAuto.toString()
    private fun epgStatus() = db.getdateDBStatus(SettingsActivity.EPG_STATUS_TYPE, sourceRef())?.status

    private fun openEpgDialog(): TextView {
        // A fresh settings screen is built on each call, and tapping its guide row opens the
        // dialog whose status view is returned.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        settings.findViewById<View>(R.id.ll_epg).performClick()
        return ShadowDialog.getLatestDialog().findViewById(R.id.tv_epg_status)
    }

    @Test
    fun theImportInstallsThePanelsGuideAndAChannelShowsItsProgrammes() {
        logInAndImport()
        waitUntil { epgStatus() == AppConst.DOWNLOADED_STATUS }
        val programmes = db.getEPG("ch1")
        assertEquals(listOf("Morning Headlines", "Town Hall Live", "Evening Headlines"), programmes.map { it.title })
        assertEquals("The council meeting as it happens.", programmes[1].desc)
        // Start times are stored as fourteen digits, a space and +0000.
        assertTrue(programmes[1].start!!.matches(Regex("\\d{14} \\+0000")))
        // Programmes follow one another without a gap: the first one's stop equals the second
        // one's start.
        assertEquals(programmes[0].stop, programmes[1].start)
        assertEquals(listOf("Cup Final"), db.getEPG("ch4").map { it.title })
    }

    @Test
    fun aRefreshFromTheSettingsReplacesTheGuide() {
        logInAndImport()
        waitUntil { epgStatus() == AppConst.DOWNLOADED_STATUS }
        val status = openEpgDialog()
        assertTrue(status.text.startsWith("Updated"))

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_refresh_epg).performClick()
        // The status switches to processing as soon as refresh is tapped, before the refresh
        // itself completes.
        assertEquals(context.getString(R.string.epg_processing), status.text.toString())
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.epg_updated) }
        // After the refresh the source holds six programmes in all.
        assertEquals(6, db.getEPGCountWithSourceRef(sourceRef()))
    }

    @Test
    fun aPanelWithoutAGuideLeavesNoneAndTheFailureIsShown() {
        // Removing the epg entry leaves the panel with no guide to serve, so the status ends as
        // failed.
        logInAndImport { it.remove("epg") }
        waitUntil { epgStatus() == AppConst.FAILED_STATUS }
        assertEquals(0, db.getEPG("ch1").size)
        assertEquals(context.getString(R.string.epg_failed), openEpgDialog().text.toString())
    }
}
