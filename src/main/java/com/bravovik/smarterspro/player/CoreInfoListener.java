/*
 * Relays IjkPlayer info events with their what and extra codes to a static core handler, and hands
 * its boolean result back to the player.
 */
package com.bravovik.smarterspro.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class CoreInfoListener implements IMediaPlayer.OnInfoListener {
    public final BravovikPlayerIJKCore core;
    public CoreInfoListener(BravovikPlayerIJKCore core) { this.core = core; }
    @Override public final boolean onInfo(IMediaPlayer mp, int what, int extra) { return BravovikPlayerIJKCore.handleInfo(core, mp, what, extra); }
}
