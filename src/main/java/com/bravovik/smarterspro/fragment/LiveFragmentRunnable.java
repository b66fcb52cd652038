/*
 * Running it calls LiveFragment.autoHideAfterFewSeconds2 with the captured fragment, so that
 * static method can be handed to anything that takes a Runnable.
 */
package com.bravovik.smarterspro.fragment;

public final class LiveFragmentRunnable implements Runnable {

    public final LiveFragment fragment;

    public LiveFragmentRunnable(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveFragment.autoHideAfterFewSeconds2(this.fragment);
    }
}
