package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's radio button of the 1.25x option: marks that option as chosen. */
public final class SpeedFiveRadioClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedFiveRadioClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed1Point25Action(speedDialog, v);
    }
}
