/*
 * Wraps a HomeFragment as a Runnable, so running it calls HomeFragment.runSetUpAdapters with that
 * fragment wherever a Runnable is accepted.
 */
package com.bravovik.smarterspro.fragment;

public final class HomeFragmentRunnable implements Runnable {

    public final HomeFragment fragment;

    public HomeFragmentRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeFragment.runSetUpAdapters(this.fragment);
    }
}
