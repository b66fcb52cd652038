/*
 * Handles the fourth and last confirm box of the parental PIN dialog. Unlike the earlier boxes it
 * never moves focus, so its only follow-up is the dialog's full check.
 */
package com.bravovik.smarterspro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ConfirmPin4Watcher(private val pin: DashboardActivity.CustomDialogSetupParentalPin) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Keep only the most recently typed digit in the field
        if (s.toString().length >= 2) {
            pin.et4Confirm?.setText(
                s.toString().substring(s.toString().length - 1, s.toString().length)
            )
            pin.et4Confirm?.setSelection(pin.et4Confirm!!.text.length)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            pin.vField4Confirm?.visibility = View.VISIBLE
            // The full check runs only when checkPinNotEmptyConfirm is true and the box holds
            // exactly one character; a two-character value such as "49" does not trigger it.
            if (pin.checkPinNotEmptyConfirm() && s.toString().length == 1)
                pin.checkAllFieldsFilled()
        } else {
            pin.vField4Confirm?.visibility = View.GONE
        }


    }

}
