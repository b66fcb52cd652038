/*
 * Click handler in the movies continue-watching popup that passes each click to onViewDetailsClick
 * on the popup it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MoviesContinueWatchingAddToFavSecondClickListener implements View.OnClickListener {
    public final MoviesContinueWatchingPosterAdapter.showAddToFavPopup popup;

    public MoviesContinueWatchingAddToFavSecondClickListener(MoviesContinueWatchingPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Sibling listeners route clicks to onAddFavClick and onClearWatchingClick on the same
        // popup type.
        MoviesContinueWatchingPosterAdapter.showAddToFavPopup.onViewDetailsClick(popup, view);
    }
}
