/*
 * Forwards each IjkPlayer timed-text callback, with the player and its IjkTimedText payload, to a
 * static core handler together with the core captured when this listener was created.
 */
package com.bravovik.smarterspro.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public final class CoreTimedTextListener implements IMediaPlayer.OnTimedTextListener {
    public final BravovikPlayerIJKCore core;
    public CoreTimedTextListener(BravovikPlayerIJKCore core) { this.core = core; }
    @Override public final void onTimedText(IMediaPlayer mp, IjkTimedText text) { BravovikPlayerIJKCore.handleTimedText(core, mp, text); }
}
