package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's row of the 1.5x option: marks that option as chosen. */
public final class SpeedSixContainerClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedSixContainerClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed1Point5Alt2Action(speedDialog, v);
    }
}
