/*
 * Click handler in the top-added series popup that sends each click to onFavoriteButtonClick on
 * the popup it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeriesTopAddedAddToFavClickListener implements View.OnClickListener {
    public final SeriesTopAddedPosterAdapter.showAddToFavPopup popup;

    public SeriesTopAddedAddToFavClickListener(SeriesTopAddedPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The sibling SeriesTopAddedAddToFavAltClickListener routes its clicks to
        // onWatchNowButtonClick instead.
        SeriesTopAddedPosterAdapter.showAddToFavPopup.onFavoriteButtonClick(popup, view);
    }
}
