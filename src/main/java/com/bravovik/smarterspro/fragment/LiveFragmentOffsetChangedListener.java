/*
 * Implements AppBarLayout.f_2 by forwarding each call of a, with its AppBarLayout and int
 * arguments, to LiveFragment.onAppBarOffsetChanged together with the fragment captured at
 * construction.
 */
package com.bravovik.smarterspro.fragment;

import com.google.android.material.appbar.AppBarLayout;

public final class LiveFragmentOffsetChangedListener implements AppBarLayout.f_2 {

    public final LiveFragment fragment;

    public LiveFragmentOffsetChangedListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.f_2
    public final void a(AppBarLayout appBarLayout, int offset) {
        LiveFragment.onAppBarOffsetChanged(this.fragment, appBarLayout, offset);
    }
}
