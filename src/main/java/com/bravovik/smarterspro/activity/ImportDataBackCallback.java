/*
 * Platform back-invocation callback that hands each back event to a static ImportDataActivity
 * method.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedCallback;

/**
 * Forwards back invocations to ImportDataActivity.onBackPressRequested.
 */
public final class ImportDataBackCallback implements OnBackInvokedCallback {
    public final ImportDataActivity dialog;

    public ImportDataBackCallback(ImportDataActivity dialog) {
        this.dialog = dialog;
    }

    /**
     * The platform passes no arguments here, so the stored activity is the only context the
     * handler receives.
     */
    @Override
    public final void onBackInvoked() {
        ImportDataActivity.onBackPressRequested(dialog);
    }
}
