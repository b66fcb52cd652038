/*
 * Forwards every key event on its view to ActivateOnTVActivity.handleKey1, passing the activity
 * captured at construction along with view, key code and event.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ActivateOnTvKeyListener2 implements View.OnKeyListener {
    public final ActivateOnTVActivity activity;

    public ActivateOnTvKeyListener2(ActivateOnTVActivity activateOnTVActivity) {
        this.activity = activateOnTVActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The boolean goes back to Android: true marks the key event as consumed, false lets other
        // handlers see it.
        return ActivateOnTVActivity.handleKey1(this.activity, view, i, keyEvent);
    }
}
