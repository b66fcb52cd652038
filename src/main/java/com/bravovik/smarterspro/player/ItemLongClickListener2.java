package com.bravovik.smarterspro.player;

/**
 * The player's delayed poster step: shows the season or movie poster over a paused player. Holds
 * the player screen until it runs or is dropped.
 */
public final class ItemLongClickListener2 implements Runnable {
    public final BravovikPlayerIJK ijk;

    public ItemLongClickListener2(BravovikPlayerIJK ijk) {
        this.ijk = ijk;
    }

    @Override
    public final void run() {
        ijk.showSeasonPoster();
    }
}
