/*
 * Click adapter that sends the clicked view and the activity captured at construction to a static
 * MoviesInfoActivity method.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates to MoviesInfoActivity.onVodPlayerIconClicked(view).
 */
public final class MoviesInfoBackClickListener implements View.OnClickListener {

    public final MoviesInfoActivity dialog;

    public MoviesInfoBackClickListener(MoviesInfoActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MoviesInfoActivity.onVodPlayerIconClicked(dialog, view);
    }
}
