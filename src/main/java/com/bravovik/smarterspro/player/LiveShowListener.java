/*
 * Dialog show listener: when the dialog appears, it calls the static runMediaInfoDismissed with
 * the captured live player and the shown dialog.
 */
package com.bravovik.smarterspro.player;

import android.content.DialogInterface;

public final class LiveShowListener implements DialogInterface.OnShowListener {
    public final BravovikPlayerIJKLive live;
    public LiveShowListener(BravovikPlayerIJKLive live) { this.live = live; }
    @Override public final void onShow(DialogInterface dialog) { BravovikPlayerIJKLive.runMediaInfoDismissed(live, dialog); }
}
