/*
 * Runnable that pairs a LinearLayout with the live player at construction and, when run, hands
 * both to the static onToggleAspectRatio method, layout first.
 */
package com.bravovik.smarterspro.player;

import android.widget.LinearLayout;

public final class LiveLayoutRunnable implements Runnable {
    public final LinearLayout layout;
    public final BravovikPlayerIJKLive live;
    public LiveLayoutRunnable(LinearLayout layout, BravovikPlayerIJKLive live) {
        this.layout = layout;
        this.live = live;
    }
    @Override public final void run() {
        BravovikPlayerIJKLive.onToggleAspectRatio(layout, live);
    }
}
