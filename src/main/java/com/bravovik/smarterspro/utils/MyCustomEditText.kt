/*
 * Edit text that handles keys before the input method receives them. A Back press hides the soft
 * keyboard, calls the listener's backPressed and consumes the event. A D-pad center press calls
 * the listener's callback but lets the event continue. The listener is optional and is set through
 * setListener.
 */
package com.bravovik.smarterspro.utils

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager

import strings.protection.runtime.text.decoding.core.StringDecoder

class MyCustomEditText(context: Context?, attrs: AttributeSet?) :
    androidx.appcompat.widget.AppCompatEditText(context!!, attrs) {
    interface MyEditTextListener {
        fun backPressed()
        fun callback()
    }

    private var listener: MyEditTextListener? = null
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            val mgr = context.getSystemService(
                StringDecoder.decode(
                    "ScKit-e02fd3e7d329ef80aad0cdef14fe02a9",
                    "ScKit-1fd1ab1e6d5cd49a"
                )
            ) as InputMethodManager
            mgr.hideSoftInputFromWindow(this.windowToken, 0)
            if (listener != null) listener!!.backPressed()
            // Returning true keeps this Back press from reaching the activity, so it only closes
            // the keyboard.
            return true
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (listener != null) listener!!.callback()
        }
        return false
    }

    fun setListener(listener: MyEditTextListener?) {
        this.listener = listener
    }
}
