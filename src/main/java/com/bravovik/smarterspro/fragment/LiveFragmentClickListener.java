/*
 * Adapts LiveFragment.onItemClick to View.OnClickListener: each click passes the stored fragment
 * and the clicked view to that static handler.
 */
package com.bravovik.smarterspro.fragment;

import android.view.View;

public final class LiveFragmentClickListener implements View.OnClickListener {

    public final LiveFragment fragment;

    public LiveFragmentClickListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveFragment.onItemClick(this.fragment, view);
    }
}
