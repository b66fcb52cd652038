/*
 * Dismiss callback that sends the closed dialog and its MoviesSeriesPosterAdapter to
 * onSeriesPopupDismissed.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class MoviesSeriesPosterAltDismissListener implements DialogInterface.OnDismissListener {
    public final MoviesSeriesPosterAdapter adapter;

    public MoviesSeriesPosterAltDismissListener(MoviesSeriesPosterAdapter moviesSeriesPosterAdapter) {
        this.adapter = moviesSeriesPosterAdapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The sibling MoviesSeriesPosterDismissListener has the same shape but calls
        // onMoviePopupDismissed. Attaching the wrong one routes the event to the other handler.
        MoviesSeriesPosterAdapter.onSeriesPopupDismissed(adapter, dialogInterface);
    }
}
