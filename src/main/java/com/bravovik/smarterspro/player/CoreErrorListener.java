/*
 * Forwards IjkPlayer error callbacks with their what and extra codes to a static core handler, and
 * returns that handler's boolean unchanged to the player.
 */
package com.bravovik.smarterspro.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class CoreErrorListener implements IMediaPlayer.OnErrorListener {
    public final BravovikPlayerIJKCore core;
    public CoreErrorListener(BravovikPlayerIJKCore core) { this.core = core; }
    @Override public final boolean onError(IMediaPlayer mp, int what, int extra) { return BravovikPlayerIJKCore.handleError(core, mp, what, extra); }
}
