/*
 * Trims the third confirm box of the parental PIN dialog to its last character, shows its marker
 * view while it holds text and hides it when cleared. It also passes focus on to the fourth box.
 */
package com.bravovik.smarterspro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ConfirmPin3Watcher(private val pin: DashboardActivity.CustomDialogSetupParentalPin) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Keep only the most recently typed digit in the field
        if (s.toString().length >= 2) {
            pin.et3Confirm?.setText(
                s.toString().substring(s.toString().length - 1, s.toString().length)
            )
            pin.et3Confirm?.setSelection(pin.et3Confirm!!.text.length)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            pin.vField3Confirm?.visibility = View.VISIBLE
            // A false result from checkPinNotEmptyConfirm sends focus to the fourth box; otherwise
            // a one-character entry triggers checkAllFieldsFilled.
            if (!pin.checkPinNotEmptyConfirm())
                pin.et4Confirm?.requestFocus()
            else if (s.toString().length == 1)
                pin.checkAllFieldsFilled()
        } else {
            pin.vField3Confirm?.visibility = View.GONE
        }
    }

}
