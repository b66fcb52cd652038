/*
 * Back-gesture callback from android.window that, on each back invocation, calls the static
 * handleBackPress3 method with the player object it captured.
 */
package com.bravovik.smarterspro.player;

import android.window.OnBackInvokedCallback;

public final class IjkBackInvokedCallback implements OnBackInvokedCallback {
    public final BravovikPlayerIJK ijk;
    public IjkBackInvokedCallback(BravovikPlayerIJK ijk) {
        this.ijk = ijk;
    }
    @Override public final void onBackInvoked() {
        BravovikPlayerIJK.handleBackPress3(ijk);
    }
}
