package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's row of the 2x option: marks that option as chosen. */
public final class SpeedEightContainerClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedEightContainerClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed2Point0AltAction(speedDialog, v);
    }
}
