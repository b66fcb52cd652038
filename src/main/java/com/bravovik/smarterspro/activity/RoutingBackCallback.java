/*
 * Platform back-invocation callback that routes every back event to a static RoutingActivity
 * method, with the activity bound at construction.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedCallback;

/**
 * Forwards back invocations to RoutingActivity.onBackPressedExit.
 */
public final class RoutingBackCallback implements OnBackInvokedCallback {

    public final RoutingActivity dialog;

    public RoutingBackCallback(RoutingActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onBackInvoked() {
        RoutingActivity.onBackPressedExit(dialog);
    }
}
