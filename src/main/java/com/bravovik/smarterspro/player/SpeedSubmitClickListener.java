package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's submit button: applies the chosen speed to the player and closes. */
public final class SpeedSubmitClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;
    public final BravovikPlayerIJK ijk;

    public SpeedSubmitClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog, BravovikPlayerIJK ijk) {
        this.speedDialog = speedDialog;
        this.ijk = ijk;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.applySelectedSpeedAction(speedDialog, ijk, v);
    }
}
