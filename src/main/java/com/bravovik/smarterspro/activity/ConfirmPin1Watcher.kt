/*
 * Limits the first confirm box of the parental PIN dialog to one character and shows its marker
 * view while it holds text. It then moves focus to the second confirm box, or asks the dialog to
 * check all fields.
 */
package com.bravovik.smarterspro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ConfirmPin1Watcher(private val pin: DashboardActivity.CustomDialogSetupParentalPin) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Keep only the most recently typed digit in the field
        if (s.toString().length >= 2) {
            // Setting the text fires this watcher again with a single character, which is below
            // the length-2 trigger, so the trim does not repeat; for example "49" becomes "9".
            pin.et1Confirm?.setText(
                s.toString().substring(s.toString().length - 1, s.toString().length)
            )
            pin.et1Confirm?.setSelection(pin.et1Confirm!!.text.length)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            pin.vField1Confirm?.visibility = View.VISIBLE
            if (!pin.checkPinNotEmptyConfirm())
                pin.et2Confirm?.requestFocus()
            else if (s.toString().length == 1)
                pin.checkAllFieldsFilled()
        } else {
            pin.vField1Confirm?.visibility = View.GONE
        }

    }

}
