/*
 * Stateless dismiss listener. Only the dismissed DialogInterface reaches the static
 * RoutingActivity handler, with no activity instance.
 */
package com.bravovik.smarterspro.activity;

import android.content.DialogInterface;

/**
 * Forwards dismissal to RoutingActivity.onTermsDialogDismissed(dialog).
 */
public final class RoutingDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        RoutingActivity.onTermsDialogDismissed(dialog);
    }
}
