/*
 * Click adapter that routes each click to a static RoutingActivity method, with the activity bound
 * at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates clicks to RoutingActivity.onAcceptClick.
 */
public final class RoutingClickListener implements View.OnClickListener {

    public final RoutingActivity dialog;

    public RoutingClickListener(RoutingActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RoutingActivity.onAcceptClick(dialog, view);
    }
}
