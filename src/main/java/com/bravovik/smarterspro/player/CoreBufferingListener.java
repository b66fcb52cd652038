/*
 * Receives IjkPlayer buffering-progress callbacks and hands the player and its percent value,
 * together with the core captured at construction, to a static core method.
 */
package com.bravovik.smarterspro.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class CoreBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    public final BravovikPlayerIJKCore core;
    public CoreBufferingListener(BravovikPlayerIJKCore core) { this.core = core; }
    @Override public final void onBufferingUpdate(IMediaPlayer mp, int percent) { BravovikPlayerIJKCore.handleBufferingUpdate(core, mp, percent); }
}
