/*
 * Deferred task that calls the static onLoginValidated with the MultiUserAdapter captured at
 * construction.
 */
package com.bravovik.smarterspro.adapter;

public final class MultiUserAdapterRunnable implements Runnable {
    public final MultiUserAdapter adapter;

    public MultiUserAdapterRunnable(MultiUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The only state is the adapter, so running the task twice repeats the call.
        MultiUserAdapter.onLoginValidated(adapter);
    }
}
