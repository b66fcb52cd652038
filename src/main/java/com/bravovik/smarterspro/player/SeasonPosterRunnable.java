/*
 * Runnable that, when executed, calls the static invokeSeasonPosterRunnable method with the player
 * captured at construction.
 */
package com.bravovik.smarterspro.player;

public final class SeasonPosterRunnable implements Runnable {
    public final BravovikPlayerIJK ijk;
    public SeasonPosterRunnable(BravovikPlayerIJK ijk) {
        this.ijk = ijk;
    }
    @Override public final void run() {
        BravovikPlayerIJK.invokeSeasonPosterRunnable(ijk);
    }
}
