/*
 * Runnable that carries a core and a position fixed at construction, and hands both to a static
 * core method when run.
 */
package com.bravovik.smarterspro.player;

public final class CoreDelayedRunnable implements Runnable {
    public final BravovikPlayerIJKCore core;
    public final long position;
    public CoreDelayedRunnable(BravovikPlayerIJKCore core, long position) {
        this.core = core;
        this.position = position;
    }
    @Override public final void run() { BravovikPlayerIJKCore.runDelayedTask(core, position); }
}
