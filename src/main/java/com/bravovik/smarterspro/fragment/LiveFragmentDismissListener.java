/*
 * Turns a PopupWindow dismissal into a call to LiveFragment.onShowCategoriesPopup with the stored
 * fragment, each time the popup it is set on closes.
 */
package com.bravovik.smarterspro.fragment;

import android.widget.PopupWindow;

public final class LiveFragmentDismissListener implements PopupWindow.OnDismissListener {

    public final LiveFragment fragment;

    public LiveFragmentDismissListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        LiveFragment.onShowCategoriesPopup(this.fragment);
    }
}
