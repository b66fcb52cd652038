/*
 * Click listener bound to one playback-speed dialog: a click passes that dialog and the clicked
 * view to the static selectSpeed0Point75Alt method.
 */
package com.bravovik.smarterspro.player;

import android.view.View;

public final class Speed0Point75AltListener implements View.OnClickListener {
    public final BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog;
    public Speed0Point75AltListener(BravovikPlayerIJK.CustomDialogPlayBackSpeed speedDialog) {
        this.speedDialog = speedDialog;
    }
    @Override public final void onClick(View v) {
        BravovikPlayerIJK.CustomDialogPlayBackSpeed.selectSpeed0Point75Alt(speedDialog, v);
    }
}
