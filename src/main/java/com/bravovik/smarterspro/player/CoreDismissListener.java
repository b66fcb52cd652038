/*
 * Dialog dismiss listener that passes the dismissed dialog, together with the core it was built
 * with, to a static core handler.
 */
package com.bravovik.smarterspro.player;

import android.content.DialogInterface;

public final class CoreDismissListener implements DialogInterface.OnDismissListener {
    public final BravovikPlayerIJKCore core;
    public CoreDismissListener(BravovikPlayerIJKCore core) { this.core = core; }
    @Override public final void onDismiss(DialogInterface dialog) { BravovikPlayerIJKCore.handleDialogDismiss(core, dialog); }
}
