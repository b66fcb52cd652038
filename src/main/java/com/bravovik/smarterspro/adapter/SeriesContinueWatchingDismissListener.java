/*
 * Dialog dismiss listener that passes the adapter captured at construction and the dismissed
 * dialog to the static SeriesContinueWatchingPosterAdapter.onPopupDismissed, letting that adapter
 * react whenever the dialog closes.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class SeriesContinueWatchingDismissListener implements DialogInterface.OnDismissListener {
    public final SeriesContinueWatchingPosterAdapter adapter;

    public SeriesContinueWatchingDismissListener(SeriesContinueWatchingPosterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SeriesContinueWatchingPosterAdapter.onPopupDismissed(this.adapter, dialogInterface);
    }
}
