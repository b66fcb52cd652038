package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's radio button of the 1x option: marks that option as chosen. */
public final class SpeedFourRadioClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedFourRadioClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed1Point0Action(speedDialog, v);
    }
}
