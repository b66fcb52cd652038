/*
 * Dismiss callback that sends the closed dialog and its MoviesSeriesPosterAdapter to
 * onMoviePopupDismissed.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class MoviesSeriesPosterDismissListener implements DialogInterface.OnDismissListener {
    public final MoviesSeriesPosterAdapter adapter;

    public MoviesSeriesPosterDismissListener(MoviesSeriesPosterAdapter moviesSeriesPosterAdapter) {
        this.adapter = moviesSeriesPosterAdapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The sibling MoviesSeriesPosterAltDismissListener has the same shape but calls
        // onSeriesPopupDismissed.
        MoviesSeriesPosterAdapter.onMoviePopupDismissed(adapter, dialogInterface);
    }
}
