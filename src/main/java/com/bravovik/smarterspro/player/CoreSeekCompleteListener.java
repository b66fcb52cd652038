/*
 * Passes IjkPlayer seek-complete callbacks, with the player that finished seeking, to a static
 * core handler along with the core captured at construction.
 */
package com.bravovik.smarterspro.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class CoreSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    public final BravovikPlayerIJKCore core;
    public CoreSeekCompleteListener(BravovikPlayerIJKCore core) { this.core = core; }
    @Override public final void onSeekComplete(IMediaPlayer mp) { BravovikPlayerIJKCore.handleSeekComplete(core, mp); }
}
