/*
 * Dismiss callback that reports the closed dialog to the static onPopupDismissed on
 * MoviesContinueWatchingPosterAdapter.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class MoviesContinueWatchingDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Captured at construction so the static helper can act on this adapter instance.
     */
    public final MoviesContinueWatchingPosterAdapter adapter;

    public MoviesContinueWatchingDismissListener(MoviesContinueWatchingPosterAdapter moviesContinueWatchingPosterAdapter) {
        this.adapter = moviesContinueWatchingPosterAdapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs after the dialog closes by any route: dismiss(), cancel or back press.
        MoviesContinueWatchingPosterAdapter.onPopupDismissed(adapter, dialogInterface);
    }
}
