/*
 * Click listener that forwards each click and its view, with the showAddToFavPopup instance
 * captured at construction, to that popup class's static onFavoriteToggleClick method.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MasterSearchFavSecondaryListener implements View.OnClickListener {
    public final MasterSearchAdapter.showAddToFavPopup popup;

    public MasterSearchFavSecondaryListener(MasterSearchAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MasterSearchAdapter.showAddToFavPopup.onFavoriteToggleClick(this.popup, view);
    }
}
