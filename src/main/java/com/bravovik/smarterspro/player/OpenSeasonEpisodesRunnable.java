/*
 * Runnable that, when executed, calls the static openSeasonEpisodes method with the player
 * captured at construction.
 */
package com.bravovik.smarterspro.player;

public final class OpenSeasonEpisodesRunnable implements Runnable {
    public final BravovikPlayerIJK ijk;
    public OpenSeasonEpisodesRunnable(BravovikPlayerIJK ijk) {
        this.ijk = ijk;
    }
    @Override public final void run() {
        BravovikPlayerIJK.openSeasonEpisodes(ijk);
    }
}
