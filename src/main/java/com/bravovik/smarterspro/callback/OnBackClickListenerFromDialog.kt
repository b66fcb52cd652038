/*
 * Callbacks for a dialog's cancel and positive buttons.
 */
package com.bravovik.smarterspro.callback

interface OnBackClickListenerFromDialog {
    fun onCancelButtonClickedFromDialog()

    fun onPositiveButtonClickedFromDialog()
}
