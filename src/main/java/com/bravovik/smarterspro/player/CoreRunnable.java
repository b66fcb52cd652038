/*
 * Runnable that, when executed, calls a static core method with the core captured at construction.
 */
package com.bravovik.smarterspro.player;

public final class CoreRunnable implements Runnable {
    public final BravovikPlayerIJKCore core;
    public CoreRunnable(BravovikPlayerIJKCore core) { this.core = core; }
    @Override public final void run() { BravovikPlayerIJKCore.runPostedTask(core); }
}
