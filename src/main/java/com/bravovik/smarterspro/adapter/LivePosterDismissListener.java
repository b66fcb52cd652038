/*
 * Dialog dismiss callback that reports the closed dialog to the static onAddFavDismissed, together
 * with the LivePosterAdapter captured at construction.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class LivePosterDismissListener implements DialogInterface.OnDismissListener {
    public final LivePosterAdapter adapter;

    public LivePosterDismissListener(LivePosterAdapter livePosterAdapter) {
        this.adapter = livePosterAdapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Android invokes this however the dialog closes, whether by dismiss(), cancel or back
        // press.
        LivePosterAdapter.onAddFavDismissed(adapter, dialogInterface);
    }
}
