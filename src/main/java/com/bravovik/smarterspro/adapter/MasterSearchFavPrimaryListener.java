/*
 * Click listener that forwards each click and its view, with the showAddToFavPopup instance
 * captured at construction, to that popup class's static onProceedClick method.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MasterSearchFavPrimaryListener implements View.OnClickListener {
    public final MasterSearchAdapter.showAddToFavPopup popup;

    public MasterSearchFavPrimaryListener(MasterSearchAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MasterSearchAdapter.showAddToFavPopup.onProceedClick(this.popup, view);
    }
}
