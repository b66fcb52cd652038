/*
 * Forwards a click to the static Common.CustomDialogAskParentalPin.onCancelClick with the
 * parental-PIN dialog captured at construction and the clicked view. The listener holds no other
 * state.
 */
package com.bravovik.smarterspro.utils;

import android.view.View;

public final class ParentalPinCancelClickListener implements View.OnClickListener {
    public final Common.CustomDialogAskParentalPin dialog;

    public ParentalPinCancelClickListener(Common.CustomDialogAskParentalPin customDialogAskParentalPin) {
        this.dialog = customDialogAskParentalPin;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Common.CustomDialogAskParentalPin.onCancelClick(this.dialog, view);
    }
}
