/*
 * Click adapter that passes the clicked view and the activity captured at construction to a static
 * RoutingActivity method.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates clicks to RoutingActivity.onFinishAffinityClick.
 */
public final class RoutingOpenClickListener implements View.OnClickListener {

    public final RoutingActivity dialog;

    public RoutingOpenClickListener(RoutingActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RoutingActivity.onFinishAffinityClick(dialog, view);
    }
}
