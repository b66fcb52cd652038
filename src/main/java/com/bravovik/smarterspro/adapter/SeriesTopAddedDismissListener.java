/*
 * Dismiss callback that reports the closed dialog to the static onPopupDismissed on
 * SeriesTopAddedPosterAdapter, together with the adapter captured here.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class SeriesTopAddedDismissListener implements DialogInterface.OnDismissListener {
    public final SeriesTopAddedPosterAdapter adapter;

    public SeriesTopAddedDismissListener(SeriesTopAddedPosterAdapter seriesTopAddedPosterAdapter) {
        this.adapter = seriesTopAddedPosterAdapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Android calls this after any kind of close, whether dismiss(), cancel or back press, so
        // the helper runs on every exit path.
        SeriesTopAddedPosterAdapter.onPopupDismissed(adapter, dialogInterface);
    }
}
