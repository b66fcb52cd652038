/*
 * Runnable that, when run, passes the captured live player to the static autoHideAfterFewSeconds
 * method and does nothing else.
 */
package com.bravovik.smarterspro.player;

public final class LiveAutoHideRunnable implements Runnable {
    public final BravovikPlayerIJKLive live;
    public LiveAutoHideRunnable(BravovikPlayerIJKLive live) {
        this.live = live;
    }
    @Override public final void run() {
        BravovikPlayerIJKLive.autoHideAfterFewSeconds(live);
    }
}
