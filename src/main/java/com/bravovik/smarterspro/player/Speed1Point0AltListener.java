/*
 * Click listener bound to one playback-speed dialog: a click passes that dialog and the clicked
 * view to the static selectSpeed1Point0Alt method.
 */
package com.bravovik.smarterspro.player;

import android.view.View;

public final class Speed1Point0AltListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;
    public Speed1Point0AltListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }
    @Override public final void onClick(View v) {
        BravovikPlayerIJK.CustomDialogPlayBackSpeed.selectSpeed1Point0Alt(speedDialog, v);
    }
}
