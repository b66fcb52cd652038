package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's row of the 1.75x option: marks that option as chosen. */
public final class SpeedSevenContainerClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedSevenContainerClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed1Point75AltAction(speedDialog, v);
    }
}
