/*
 * Click listener bound to a playback-speed dialog that forwards the dialog and the clicked view to
 * clickSpeedOption0, an entry point separate from the per-speed select methods.
 */
package com.bravovik.smarterspro.player;

import android.view.View;

public final class SpeedOptionClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;
    public SpeedOptionClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }
    @Override public final void onClick(View v) {
        BravovikPlayerIJK.CustomDialogPlayBackSpeed.clickSpeedOption0(speedDialog, v);
    }
}
