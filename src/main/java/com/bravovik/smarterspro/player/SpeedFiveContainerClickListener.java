package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's row of the 1.25x option: marks that option as chosen. */
public final class SpeedFiveContainerClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedFiveContainerClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeedOption5(speedDialog, v);
    }
}
