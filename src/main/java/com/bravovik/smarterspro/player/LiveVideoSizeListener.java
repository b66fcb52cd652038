/*
 * Relays IjkPlayer video-size changes to a static live-player handler without changing them:
 * width, height, and the sample aspect ratio as numerator and denominator.
 */
package com.bravovik.smarterspro.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class LiveVideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    public final BravovikPlayerIJKLive live;
    public LiveVideoSizeListener(BravovikPlayerIJKLive live) {
        this.live = live;
    }
    @Override public final void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        BravovikPlayerIJKLive.runVideoSizeChanged(live, mp, width, height, sarNum, sarDen);
    }
}
