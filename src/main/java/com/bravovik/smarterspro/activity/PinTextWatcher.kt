/*
 * Keeps a PIN entry field to a single character and toggles vField4 and the dialog's PIN check as
 * text appears or is cleared.
 */
package com.bravovik.smarterspro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class PinTextWatcher internal constructor(private val box: SettingsActivity.CustomDialogBox) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

        // Non-empty text shows vField4 and asks the dialog to check the PIN; clearing the field
        // hides vField4.
        if (editable.toString().isNotEmpty()) {

            box.vField4?.visibility = View.VISIBLE
            box.checkPinNotEmpty()
        } else{
            box.vField4?.visibility = View.GONE
        }

    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        // For example, a field holding 7 that gets 3 typed reads 73 and is reset to 3.
        if (charSequence.toString().length >= 2) {
            // Keep only the most recently typed character in the field
            box.et4?.setText(
                charSequence.toString().substring(charSequence.toString().length - 1,
                    charSequence.toString().length)
            )
            // Moving the cursor to the end puts the next keystroke after the kept character.
            box.et4?.setSelection(box.et4?.text?.length!!)
        }
    }
}
