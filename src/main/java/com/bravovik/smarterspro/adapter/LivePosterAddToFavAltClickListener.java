/*
 * Click handler inside the live add-to-favourites popup that passes each click to onFavClick on
 * the popup it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class LivePosterAddToFavAltClickListener implements View.OnClickListener {
    public final LivePosterAdapter.showAddToFavPopup popup;

    public LivePosterAddToFavAltClickListener(LivePosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The sibling LivePosterAddToFavClickListener routes its clicks to onWatchClick instead.
        LivePosterAdapter.showAddToFavPopup.onFavClick(popup, view);
    }
}
