/*
 * Dialog click listener that passes the dialog, the which index of the chosen item or button, and
 * the captured live player to onSubtitleFontSelected.
 */
package com.bravovik.smarterspro.player;

import android.content.DialogInterface;

public final class LiveDismissClickListener implements DialogInterface.OnClickListener {
    public final BravovikPlayerIJKLive live;
    public LiveDismissClickListener(BravovikPlayerIJKLive live) {
        this.live = live;
    }
    @Override public final void onClick(DialogInterface dialog, int which) {
        BravovikPlayerIJKLive.onSubtitleFontSelected(live, dialog, which);
    }
}
