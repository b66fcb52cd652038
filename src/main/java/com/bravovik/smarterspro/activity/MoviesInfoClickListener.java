/*
 * Click adapter that routes each click to a static MoviesInfoActivity method, with the activity
 * bound when the listener is created.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates to MoviesInfoActivity.onTrailerIconClicked(v).
 */
public final class MoviesInfoClickListener implements View.OnClickListener {
    public final MoviesInfoActivity dialog;

    public MoviesInfoClickListener(MoviesInfoActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MoviesInfoActivity.onTrailerIconClicked(dialog, v);
    }
}
