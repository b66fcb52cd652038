/*
 * Watches the fourth digit field of the new-PIN entry in the parental PIN dialog. It keeps the
 * field to one character, shows or hides vField4New, and asks the dialog to check all fields once
 * this digit is in place.
 */
package com.bravovik.smarterspro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

 class NewPinField4Watcher
    (private val pin: DashboardActivity.CustomDialogSetupParentalPin) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Keep only the last typed digit in the field
        if (s.toString().length >= 2) {
            // Typing 7 into a field holding 3 gives "37", which is reset to "7". That setText
            // fires this watcher again with a length of 1, which passes through unchanged.
            pin.et4New?.setText(s.toString().substring(s.toString().length - 1, s.toString().length))
            pin.et4New?.setSelection(pin.et4New?.text?.length!!)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            pin.vField4New?.visibility = View.VISIBLE
            // The check runs only when checkPinNotEmptyNew agrees and the field holds exactly one
            // character.
            if (pin.checkPinNotEmptyNew() && s.toString().length == 1) {
                pin.checkAllFieldsFilled()
            }
        } else {
            pin.vField4New?.visibility = View.GONE
        }
    }
}
