/*
 * Forwards each click to the static LiveFragment$mainContentRecyclerView$1.onCategoryTwoClick,
 * passing the LiveFragment captured at construction and the clicked view, so that handler works as
 * a View.OnClickListener.
 */
package com.bravovik.smarterspro.fragment;

import android.view.View;

public final class LiveFragmentMainContentSecondClickListener implements View.OnClickListener {

    public final LiveFragment fragment;

    public LiveFragmentMainContentSecondClickListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveFragment$mainContentRecyclerView$1.onCategoryTwoClick(this.fragment, view);
    }
}
