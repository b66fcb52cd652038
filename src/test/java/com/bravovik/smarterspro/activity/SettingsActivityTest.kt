/*
 * Robolectric tests for the settings screen. Each test saves the demo user first, and the PIN
 * tests store PIN 1234 for it. They then drive switches, choice dialogs and PIN dialogs, and check
 * the stored values through Common and the password table. Firebase is checked too, and a second
 * opening of the screen shows that choices are read back. dialog always returns the latest dialog,
 * so each call sees whichever dialog the last click opened, and toastIs waits for an exact toast
 * text.
 */
package com.bravovik.smarterspro.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.saveUserByLogin
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopServers() = TestSupport.stopServers()

    private fun openSettings(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()

    private fun dialog() = ShadowDialog.getLatestDialog()

    /**
     * Fills the four PIN boxes and presses OK; a shorter pin leaves the remaining boxes empty, as
     * with "12", because of getOrNull.
     */
    private fun typePin(pin: String) {
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4).forEachIndexed { i, id ->
            dialog().findViewById<EditText>(id).setText(pin.getOrNull(i)?.toString() ?: "")
        }
        dialog().findViewById<View>(R.id.btn_ok).performClick()
    }

    private fun toastIs(message: String) = waitUntil { ShadowToast.getTextOfLatestToast() == message }

    @Test
    fun aChoiceIsStoredAndReadBack() {
        saveUserByLogin()
        val settings = openSettings()
        // Flips picture-in-picture from its default.
        settings.findViewById<SwitchCompat>(R.id.switch_pic_in_pic).performClick()
        settings.findViewById<View>(R.id.ll_time_format).performClick()
        val choices = dialog().findViewById<RadioGroup>(R.id.rg_choices)
        // The second radio choice in the time-format dialog corresponds to the HH:mm format.
        choices.getChildAt(1).performClick()
        dialog().findViewById<View>(R.id.btn_save).performClick()

        assertEquals(!AppConst.defaultPicInPic, Common.getPicInPic(context))
        assertEquals("HH:mm", Common.getTimeFormat(context))
        val reopened = openSettings()
        assertEquals(!AppConst.defaultPicInPic, reopened.findViewById<SwitchCompat>(R.id.switch_pic_in_pic).isChecked)
        // The stored HH:mm is shown as "24 hours" on the reopened screen.
        assertEquals("24 hours", reopened.findViewById<TextView>(R.id.tv_time_format).text.toString())
    }

    @Test
    fun parentalControlIsTurnedOnAndOffWithThePin() {
        saveUserByLogin()
        val db = Common.liveStreamDBHandler!!
        db.upDatePassword("demo", "1234", Common.getUserID(context))
        val settings = openSettings()
        val switch = settings.findViewById<SwitchCompat>(R.id.switch_turn_off)
        // Parental control starts off for the new user.
        assertFalse(switch.isChecked)

        settings.findViewById<View>(R.id.ll_parental_control).performClick()
        typePin("1234")
        toastIs(settings.getString(R.string.parental_control_turned_on))
        // Turning parental control on also shows the change-PIN row.
        assertEquals(true, switch.isChecked)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.ll_change_pin).visibility)

        settings.findViewById<View>(R.id.ll_parental_control).performClick()
        typePin("1234")
        toastIs(settings.getString(R.string.parental_control_turned_off))
        assertFalse(switch.isChecked)
        // Turning it off leaves this password status value in the table.
        assertEquals(
            listOf("ScKit-4c8c5e9ea201a4f17255c4e23d445e9f"),
            db.getAllPassword(Common.getUserID(context)).map { it.passwordStatus })
    }

    @Test
    fun aWrongOrIncompletePinIsRefusedAndChangesNothing() {
        saveUserByLogin()
        Common.liveStreamDBHandler!!.upDatePassword("demo", "1234", Common.getUserID(context))
        val settings = openSettings()
        settings.findViewById<View>(R.id.ll_parental_control).performClick()
        val pinDialog = dialog()
        for (pin in listOf("4321", "12")) {
            // Both attempts produce the same toast text, so toasts are cleared first; otherwise
            // the second wait would match the first attempt's toast.
            ShadowToast.reset()
            typePin(pin)
            toastIs(settings.getString(R.string.incorrect_pin))
        }
        // A refused PIN keeps the dialog open, and the status stays at its untouched empty value.
        assertEquals(true, pinDialog.isShowing)
        assertFalse(settings.findViewById<SwitchCompat>(R.id.switch_turn_off).isChecked)
        assertEquals(listOf(""), Common.liveStreamDBHandler!!.getAllPassword(Common.getUserID(context)).map { it.passwordStatus })
    }

    @Test
    fun continueWatchingIsClearedFromFirebase() {
        saveUserByLogin()
        // Uses the same Firebase root-node address the app derives for the current user.
        val recent = FirebaseDatabase.getInstance().reference
            .child(Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption))
            .child(AppConst.PARENT_PATH_RECENT)
        // Two movies and one series are stored under recent, so the screen should count 3.
        recent.updateChildren(mapOf("${AppConst.CHILD_PATH_MOVIES}/11" to 1L, "${AppConst.CHILD_PATH_MOVIES}/12" to 2L, "${AppConst.CHILD_PATH_SERIES}/21" to 3L))
        val settings = openSettings()
        val count = settings.findViewById<TextView>(R.id.tv_continue_watching_count)
        waitUntil { count.text.toString() == "3" }

        settings.findViewById<View>(R.id.ll_clear_continue_watching).performClick()
        // The clear dialog counts only the movies, which gives 2.
        assertEquals("2", dialog().findViewById<TextView>(R.id.tv_movies_count).text.toString())
        dialog().findViewById<View>(R.id.btn_clear).performClick()
        toastIs(settings.getString(R.string.watching_history_cleared_successfully))
        // After clearing, the count read from Firebase drops to 0.
        waitUntil { count.text.toString() == "0" }
    }
}
