package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's row of the 1x option: marks that option as chosen. */
public final class SpeedFourContainerClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedFourContainerClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed1Point0AltAction(speedDialog, v);
    }
}
