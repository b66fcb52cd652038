/*
 * Limits the third PIN digit field to one character, shows vField3 while it holds one, and moves
 * focus on to et4.
 */
package com.bravovik.smarterspro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * TextWatcher for third PIN digit field (et3 / vField3).
 */
class ThirdPinWatcher(private val box: SettingsActivity.CustomDialogBox) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().length >= 2) {
            // Keeps only the last character, so typing "7" after "3" leaves "7"; setText re-enters
            // this watcher with length 1, which ends the recursion.
            box.et3?.setText(s.toString().substring(s.toString().length - 1, s.toString().length))
            box.et3?.setSelection(box.et3?.text?.length!!)
        }
    }
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            box.vField3?.visibility = View.VISIBLE
            // Focus advances only while checkPinNotEmpty returns false.
            if (!box.checkPinNotEmpty()) box.et4?.requestFocus()
        } else {
            box.vField3?.visibility = View.GONE
        }
    }
}
