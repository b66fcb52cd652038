/*
 * Captures a LiveFragment and a double at construction, and when run passes both to
 * LiveFragment.applyAmount. Because the value is final, an instance always applies the same
 * amount.
 */
package com.bravovik.smarterspro.fragment;

public final class LiveFragmentDoubleRunnable implements Runnable {

    public final LiveFragment fragment;

    public final double amount;

    public LiveFragmentDoubleRunnable(LiveFragment liveFragment, double d) {
        this.fragment = liveFragment;
        this.amount = d;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveFragment.applyAmount(this.fragment, this.amount);
    }
}
