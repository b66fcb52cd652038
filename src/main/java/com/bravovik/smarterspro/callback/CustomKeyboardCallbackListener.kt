/*
 * Callbacks for a custom keyboard's cancel and submit buttons.
 */
package com.bravovik.smarterspro.callback

interface CustomKeyboardCallbackListener {
    fun onCancelButtonPressed()

    fun onSubmitButtonPressed()
}
