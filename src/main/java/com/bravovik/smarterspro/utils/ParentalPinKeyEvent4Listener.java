/*
 * Passes key events from its view to the static Common.CustomDialogAskParentalPin.onPinKeyEvent4
 * with the PIN dialog captured at construction. The handler's result, where true consumes the key,
 * is returned as is.
 */
package com.bravovik.smarterspro.utils;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalPinKeyEvent4Listener implements View.OnKeyListener {
    public final Common.CustomDialogAskParentalPin dialog;

    public ParentalPinKeyEvent4Listener(Common.CustomDialogAskParentalPin customDialogAskParentalPin) {
        this.dialog = customDialogAskParentalPin;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return Common.CustomDialogAskParentalPin.onPinKeyEvent4(this.dialog, view, i, keyEvent);
    }
}
