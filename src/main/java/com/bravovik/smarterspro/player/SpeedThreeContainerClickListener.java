package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's row of the 0.75x option: marks that option as chosen. */
public final class SpeedThreeContainerClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedThreeContainerClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.selectSpeed0Point75AltAction(speedDialog, v);
    }
}
