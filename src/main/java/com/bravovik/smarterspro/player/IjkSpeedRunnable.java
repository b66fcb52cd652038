/*
 * Runnable that carries a value fixed at construction; when run, it hands that value and the
 * captured player to the static onTrafficSpeedMeasure2 method.
 */
package com.bravovik.smarterspro.player;

public final class IjkSpeedRunnable implements Runnable {
    public final BravovikPlayerIJK ijk;
    public final double value;
    public IjkSpeedRunnable(BravovikPlayerIJK ijk, double value) {
        this.ijk = ijk;
        this.value = value;
    }
    @Override public final void run() {
        BravovikPlayerIJK.onTrafficSpeedMeasure2(ijk, value);
    }
}
