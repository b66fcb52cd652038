/*
 * Click adapter that sends each click to a static MoviesInfoActivity method, with the activity
 * captured at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates to MoviesInfoActivity.onTrailerPosterClicked(view).
 */
public final class MoviesInfoPlayClickListener implements View.OnClickListener {

    public final MoviesInfoActivity dialog;

    public MoviesInfoPlayClickListener(MoviesInfoActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MoviesInfoActivity.onTrailerPosterClicked(dialog, view);
    }
}
