/*
 * Deferred task that, when run, passes its stored focus listener to the static selectCastName
 * helper.
 */
package com.bravovik.smarterspro.adapter;

public final class CastAndCrewFocusRunnable implements Runnable {
    /**
     * Set once in the constructor and read only when run() executes.
     */
    public final CastAndCrewAdapter.OnFocusChangeAccountListener listener;

    public CastAndCrewFocusRunnable(CastAndCrewAdapter.OnFocusChangeAccountListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CastAndCrewAdapter.OnFocusChangeAccountListener.selectCastName(listener);
    }
}
