/*
 * Forwards a click to Common.CustomDialogAskParentalPin.onConfirmClick, not to a focus handler,
 * passing the PIN dialog captured at construction and the clicked view.
 */
package com.bravovik.smarterspro.utils;

import android.view.View;

public final class ParentalPinFocusClickListener implements View.OnClickListener {
    public final Common.CustomDialogAskParentalPin dialog;

    public ParentalPinFocusClickListener(Common.CustomDialogAskParentalPin customDialogAskParentalPin) {
        this.dialog = customDialogAskParentalPin;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Common.CustomDialogAskParentalPin.onConfirmClick(this.dialog, view);
    }
}
