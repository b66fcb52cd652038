/*
 * Runnable form of LiveFragment.onDelayedAction: running it calls that static handler with the
 * fragment captured at construction.
 */
package com.bravovik.smarterspro.fragment;

public final class LiveFragmentDelayedRunnable implements Runnable {

    public final LiveFragment fragment;

    public LiveFragmentDelayedRunnable(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveFragment.onDelayedAction(this.fragment);
    }
}
