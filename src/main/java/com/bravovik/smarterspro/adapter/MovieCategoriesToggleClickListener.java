/*
 * Click handler that calls moreInfoOnClick with a MovieCategoriesAdapter and a flag fixed at
 * construction.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MovieCategoriesToggleClickListener implements View.OnClickListener {
    public final MovieCategoriesAdapter adapter;
    /**
     * Decided when the listener is built. Clicking does not change it, so every click on this
     * listener reports the same value.
     */
    public final boolean enabled;

    public MovieCategoriesToggleClickListener(MovieCategoriesAdapter movieCategoriesAdapter, boolean enabled) {
        this.adapter = movieCategoriesAdapter;
        this.enabled = enabled;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // To react to a different flag value, a new listener must be created and attached.
        MovieCategoriesAdapter.moreInfoOnClick(adapter, enabled, view);
    }
}
