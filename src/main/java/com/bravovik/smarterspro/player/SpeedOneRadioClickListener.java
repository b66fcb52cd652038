package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's radio button of the 0.25x option: marks that option as chosen. */
public final class SpeedOneRadioClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedOneRadioClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed0Point25Action(speedDialog, v);
    }
}
