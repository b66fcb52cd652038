package com.bravovik.smarterspro.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Adapter for IjkPlayer completion callbacks, passing the player instance that finished to
 * BravovikPlayerIJKCore.handleCompletion.
 */
public final class CoreCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final BravovikPlayerIJKCore core;
    public CoreCompletionListener(BravovikPlayerIJKCore core) { this.core = core; }
    @Override public final void onCompletion(IMediaPlayer mp) { BravovikPlayerIJKCore.handleCompletion(core, mp); }
}
