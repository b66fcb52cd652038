/*
 * Handles the third new-PIN box of the parental PIN dialog: it keeps the last character and shows
 * the marker view while the box is filled. It also sends focus to the fourth new box.
 */
package com.bravovik.smarterspro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class NewPin3Watcher(private val pin: DashboardActivity.CustomDialogSetupParentalPin) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Keep only the most recently typed digit in the field
        if (s.toString().length >= 2) {
            pin.et3New?.setText(
                s.toString().substring(s.toString().length - 1, s.toString().length)
            )
            pin.et3New?.setSelection(pin.et3New!!.text.length)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            pin.vField3New?.visibility = View.VISIBLE
            // While checkPinNotEmptyNew is false, focus moves to et4New; once it returns true, a
            // one-character entry calls checkAllFieldsFilled.
            if (!pin.checkPinNotEmptyNew())
                pin.et4New?.requestFocus()
            else if (s.toString().length == 1)
                pin.checkAllFieldsFilled()
        } else {
            pin.vField3New?.visibility = View.GONE
        }
    }
}
