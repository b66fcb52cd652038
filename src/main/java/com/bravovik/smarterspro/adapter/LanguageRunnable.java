/*
 * Deferred task that calls notifySelectionChanged with the adapter and position captured when it
 * was created.
 */
package com.bravovik.smarterspro.adapter;

/**
 * Wrapping the call in a Runnable lets it be posted and executed later.
 */
public final class LanguageRunnable implements Runnable {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageRunnable(LanguageAdapter languageAdapter, int position) {
        this.adapter = languageAdapter;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LanguageAdapter.notifySelectionChanged(adapter, position);
    }
}
