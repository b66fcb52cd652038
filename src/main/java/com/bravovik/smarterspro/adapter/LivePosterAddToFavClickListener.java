/*
 * Click handler inside the live add-to-favourites popup that passes each click to onWatchClick on
 * the popup it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class LivePosterAddToFavClickListener implements View.OnClickListener {
    public final LivePosterAdapter.showAddToFavPopup popup;

    public LivePosterAddToFavClickListener(LivePosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The sibling LivePosterAddToFavAltClickListener routes its clicks to onFavClick instead.
        LivePosterAdapter.showAddToFavPopup.onWatchClick(popup, view);
    }
}
