/*
 * Platform back-invocation callback that passes each back event to a static APPInPurchaseActivity
 * method.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedCallback;

/**
 * Forwards back invocations to APPInPurchaseActivity.handleBackPress2.
 */
public final class PurchaseBackCallback implements OnBackInvokedCallback {
    public final APPInPurchaseActivity dialog;

    public PurchaseBackCallback(APPInPurchaseActivity dialog) {
        this.dialog = dialog;
    }

    /**
     * No arguments arrive from the platform; the handler gets only the stored activity.
     */
    @Override
    public final void onBackInvoked() {
        APPInPurchaseActivity.handleBackPress2(dialog);
    }
}
