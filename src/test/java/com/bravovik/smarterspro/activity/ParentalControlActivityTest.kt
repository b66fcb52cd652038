/*
 * Robolectric tests for PIN handling. Both tests first store PIN 1234 for the saved demo user. The
 * first test drives the PIN change screen step by step: a wrong old PIN, the right old PIN, a
 * mismatched confirmation, and then a matching one, checking the toast text, the visibility of the
 * new-PIN block and the stored PINs after each step. The second test calls
 * Common.showPasswordDialog directly with a listener and checks that only the right PIN reaches
 * onSubmitButtonPressed and closes the dialog.
 */
package com.bravovik.smarterspro.activity

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.saveUserByLogin
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.utils.Common
import org.junit.After
import androidx.lifecycle.Lifecycle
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
class ParentalControlActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopServers() = TestSupport.stopServers()

    /**
     * Puts pin[i] into the i-th field, one character per box; a pin shorter than the list of
     * fields throws StringIndexOutOfBoundsException.
     */
    private fun ParentalControlActivity.type(pin: String, vararg fields: Int) =
        fields.forEachIndexed { i, id -> findViewById<EditText>(id).setText(pin[i].toString()) }

    private fun ParentalControlActivity.typeOld(pin: String) = type(pin, R.id.et1, R.id.et2, R.id.et3, R.id.et4)
    private fun ParentalControlActivity.typeNew(pin: String) = type(pin, R.id.et1_new, R.id.et2_new, R.id.et3_new, R.id.et4_new)
    private fun ParentalControlActivity.typeConfirm(pin: String) =
        type(pin, R.id.et1_confirm, R.id.et2_confirm, R.id.et3_confirm, R.id.et4_confirm)

    /**
     * Reads the PINs stored in the database for the current user id.
     */
    private fun storedPins() = Common.liveStreamDBHandler!!.getAllPassword(Common.getUserID(context)).map { it.userPassword }

    @Test
    fun thePinIsChangedAfterTheOldOneIsChecked() {
        saveUserByLogin()
        Common.liveStreamDBHandler!!.upDatePassword("demo", "1234", Common.getUserID(context))
        // opened from the settings' "change your PIN code"
        val screen = Robolectric.buildActivity(ParentalControlActivity::class.java, Intent(context, ParentalControlActivity::class.java)).setup().get()
        // The new and confirm PIN block that the checks below watch.
        val newPin = screen.findViewById<View>(R.id.cl_container_new_confirm_pincode)

        // a wrong old PIN, typed with the remote's digit keys, is refused with the code's message
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4).forEachIndexed { i, id ->
            screen.findViewById<EditText>(id).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4 - i))
        }
        // Waits for the exact toast text the screen shows for a wrong old PIN.
        waitUntil { ShadowToast.getTextOfLatestToast() == "ScKit-996d5edd0405328e4fc693ca197874a1" }
        // After a wrong PIN the new-PIN block stays hidden.
        assertEquals(View.GONE, newPin.visibility)

        screen.typeOld("1234")
        // The right old PIN reveals the new-PIN block.
        waitUntil { newPin.visibility == View.VISIBLE }

        // a confirmation that differs is refused and nothing is stored
        screen.typeNew("5678")
        screen.typeConfirm("5679")
        waitUntil { ShadowToast.getTextOfLatestToast() == "ScKit-b80d33f6911f9fd4ca60e1b03a142130e5861e2e19d7b4fe498ee8f0fbb0d33c249bf0ec903ec4fcc11eb636fa772dab" }
        // The mismatch left the stored PIN unchanged.
        assertEquals(listOf("1234"), storedPins())

        screen.typeConfirm("5678")
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.pin_code_updated_successfully) }
        assertEquals(listOf("5678"), storedPins())
        // A successful change also finishes the screen.
        waitUntil { screen.isFinishing }
    }

    @Test
    fun blockedContentOpensOnlyWithTheRightPin() {
        saveUserByLogin()
        Common.liveStreamDBHandler!!.upDatePassword("demo", "1234", Common.getUserID(context))
        // Set only by the listener's submit callback.
        var submitted = false
        val listener = object : CustomKeyboardCallbackListener {
            override fun onCancelButtonPressed() {}
            override fun onSubmitButtonPressed() { submitted = true }
        }
        // The null is cast to Lifecycle so the call resolves to the overload that takes one; the
        // dialog is shown over a plain activity.
        Common.showPasswordDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), listener, null as Lifecycle?)
        val dialog = ShadowDialog.getLatestDialog()
        // Types the four digits into the dialog's boxes and presses OK.
        val enter = { pin: String ->
            listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4).forEachIndexed { i, id -> dialog.findViewById<EditText>(id).setText(pin[i].toString()) }
            dialog.findViewById<View>(R.id.btn_ok).performClick()
        }

        enter("4321")
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.incorrect_pin) }
        // The wrong PIN 4321 never reaches the submit callback.
        assertFalse(submitted)
        enter("1234")
        waitUntil { submitted }
        // The right PIN both calls submit and dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
