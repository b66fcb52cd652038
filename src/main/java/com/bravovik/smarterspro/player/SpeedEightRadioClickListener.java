package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's radio button of the 2x option: marks that option as chosen. */
public final class SpeedEightRadioClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedEightRadioClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed2Point0Action(speedDialog, v);
    }
}
