/*
 * Key listener forwarding every key event on its view to
 * ParentalControlActivity.handleNewPin4Backspace with the stored activity.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalControlKeyListenerL implements View.OnKeyListener {
    public final ParentalControlActivity activity;

    public ParentalControlKeyListenerL(ParentalControlActivity parentalControlActivity) {
        this.activity = parentalControlActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The handler's boolean goes straight back to Android, where true stops further dispatch
        // of this key event.
        return ParentalControlActivity.handleNewPin4Backspace(this.activity, view, i, keyEvent);
    }
}
