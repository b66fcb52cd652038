/*
 * Click listener holding only the CustomDialogAlertUserAboutMobileDevice instance; a click calls
 * the static onExitClicked with that dialog and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class SplashDialogClickListenerA implements View.OnClickListener {
    public final SplashActivity.CustomDialogAlertUserAboutMobileDevice val$dialog;

    public SplashDialogClickListenerA(SplashActivity.CustomDialogAlertUserAboutMobileDevice customDialogAlertUserAboutMobileDevice) {
        this.val$dialog = customDialogAlertUserAboutMobileDevice;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // No activity reference is stored, since this handler's signature takes just dialog and
        // view.
        SplashActivity.CustomDialogAlertUserAboutMobileDevice.onExitClicked(this.val$dialog, view);
    }
}
