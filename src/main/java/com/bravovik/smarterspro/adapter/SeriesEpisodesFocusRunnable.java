package com.bravovik.smarterspro.adapter;

/**
 * Deferred task that, when run, passes its stored focus listener to the static handleFocusChange.
 */
public final class SeriesEpisodesFocusRunnable implements Runnable {
    /**
     * Set in the constructor and read only when run() executes.
     */
    public final SeriesEpisodesAdapter.OnFocusChangeAccountListener listener;

    public SeriesEpisodesFocusRunnable(SeriesEpisodesAdapter.OnFocusChangeAccountListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        SeriesEpisodesAdapter.OnFocusChangeAccountListener.handleFocusChange(listener);
    }
}
