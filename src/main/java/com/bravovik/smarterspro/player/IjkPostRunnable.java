/*
 * Runnable that, when run, passes the captured player to the static
 * releasePlayerAndFinishActivity2 method.
 */
package com.bravovik.smarterspro.player;

public final class IjkPostRunnable implements Runnable {
    public final BravovikPlayerIJK ijk;
    public IjkPostRunnable(BravovikPlayerIJK ijk) {
        this.ijk = ijk;
    }
    @Override public final void run() {
        BravovikPlayerIJK.releasePlayerAndFinishActivity2(ijk);
    }
}
