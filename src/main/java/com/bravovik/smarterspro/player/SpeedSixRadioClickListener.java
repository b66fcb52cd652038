package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's radio button of the 1.5x option: marks that option as chosen. */
public final class SpeedSixRadioClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedSixRadioClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed1Point5AltAction(speedDialog, v);
    }
}
