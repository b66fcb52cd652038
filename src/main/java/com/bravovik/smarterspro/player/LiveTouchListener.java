/*
 * Touch listener that passes each MotionEvent and its view to a static live-player handler. The
 * handler's boolean becomes the consumed flag returned to Android, so true stops further handling
 * of the event.
 */
package com.bravovik.smarterspro.player;

import android.view.MotionEvent;
import android.view.View;

public final class LiveTouchListener implements View.OnTouchListener {
    public final BravovikPlayerIJKLive live;
    public LiveTouchListener(BravovikPlayerIJKLive live) {
        this.live = live;
    }
    @Override public final boolean onTouch(View v, MotionEvent event) {
        return BravovikPlayerIJKLive.runTouchListener(live, v, event);
    }
}
