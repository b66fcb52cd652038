/*
 * Handles the second new-PIN box the same way as the first, with focus passing on to the third new
 * box.
 */
package com.bravovik.smarterspro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class NewPin2Watcher(private val pin: DashboardActivity.CustomDialogSetupParentalPin) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Keep only the most recently typed digit in the field
        if (s.toString().length >= 2) {
            // Setting the trimmed text fires this watcher again with one character, which is below
            // the length-2 trigger, so the trim does not repeat; for example "38" becomes "8".
            pin.et2New?.setText(
                s.toString().substring(s.toString().length - 1, s.toString().length)
            )
            pin.et2New?.setSelection(pin.et2New!!.text.length)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            // The marker view shows whenever the box holds text and hides again when the box is
            // cleared.
            pin.vField2New?.visibility = View.VISIBLE
            if (!pin.checkPinNotEmptyNew())
                pin.et3New?.requestFocus()
            else if (s.toString().length == 1)
                pin.checkAllFieldsFilled()
        } else {
            pin.vField2New?.visibility = View.GONE
        }

    }

}
