/*
 * Deferred task that, when run, passes its stored focus listener to the static
 * SeriesEpisodesPlayerAdapter applyFocusScale helper.
 */
package com.bravovik.smarterspro.adapter;

public final class SeriesEpisodesPlayerFocusRunnable implements Runnable {
    /**
     * Set in the constructor and read only at run time.
     */
    public final SeriesEpisodesPlayerAdapter.OnFocusChangeAccountListener listener;

    public SeriesEpisodesPlayerFocusRunnable(SeriesEpisodesPlayerAdapter.OnFocusChangeAccountListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        SeriesEpisodesPlayerAdapter.OnFocusChangeAccountListener.applyFocusScale(listener);
    }
}
