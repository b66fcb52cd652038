/*
 * Forwards each click to the static LiveFragment$mainContentRecyclerView$1.onCategoryOneClick with
 * the stored LiveFragment and the clicked view, so that handler can serve as a
 * View.OnClickListener.
 */
package com.bravovik.smarterspro.fragment;

import android.view.View;

public final class LiveFragmentMainContentClickListener implements View.OnClickListener {

    public final LiveFragment fragment;

    public LiveFragmentMainContentClickListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveFragment$mainContentRecyclerView$1.onCategoryOneClick(this.fragment, view);
    }
}
