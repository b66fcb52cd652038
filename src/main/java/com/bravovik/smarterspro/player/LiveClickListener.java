/*
 * Click listener that hands the clicked view and the live player captured at construction to the
 * static showSubTitle2 method.
 */
package com.bravovik.smarterspro.player;

import android.view.View;

public final class LiveClickListener implements View.OnClickListener {
    public final BravovikPlayerIJKLive live;
    public LiveClickListener(BravovikPlayerIJKLive live) {
        this.live = live;
    }
    @Override public final void onClick(View v) {
        BravovikPlayerIJKLive.showSubTitle2(live, v);
    }
}
