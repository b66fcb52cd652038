package com.bravovik.smarterspro.player;

import android.view.View;

/** The playback speed dialog's cancel button: closes it without changing the speed. */
public final class SpeedCancelClickListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;

    public SpeedCancelClickListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }

    @Override
    public final void onClick(View v) {
        speedDialog.dismissDialogAction(speedDialog, v);
    }
}
