/*
 * Key listener forwarding every key event on its view to
 * ParentalControlActivity.handleConfirmPin1Backspace with the stored activity.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalControlKeyListenerM implements View.OnKeyListener {
    public final ParentalControlActivity activity;

    public ParentalControlKeyListenerM(ParentalControlActivity parentalControlActivity) {
        this.activity = parentalControlActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The handler's boolean goes straight back to Android, where true stops further dispatch
        // of this key event.
        return ParentalControlActivity.handleConfirmPin1Backspace(this.activity, view, i, keyEvent);
    }
}
