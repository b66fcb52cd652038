/*
 * Each click forwards the stored LiveFragment and the clicked view to LiveFragment.onSecondClick,
 * adapting that static method to View.OnClickListener.
 */
package com.bravovik.smarterspro.fragment;

import android.view.View;

public final class LiveFragmentSecondClickListener implements View.OnClickListener {

    public final LiveFragment fragment;

    public LiveFragmentSecondClickListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveFragment.onSecondClick(this.fragment, view);
    }
}
