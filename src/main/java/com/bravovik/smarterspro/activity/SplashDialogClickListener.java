/*
 * Click listener tied to one CustomDialogAlertUserAboutMobileDevice and its SplashActivity; a
 * click calls the dialog class's static onVisitClicked with activity, dialog and view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class SplashDialogClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final SplashActivity.CustomDialogAlertUserAboutMobileDevice val$dialog;

    public SplashDialogClickListener(SplashActivity splashActivity, SplashActivity.CustomDialogAlertUserAboutMobileDevice customDialogAlertUserAboutMobileDevice) {
        this.activity = splashActivity;
        this.val$dialog = customDialogAlertUserAboutMobileDevice;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity is kept alongside the dialog because this handler takes both, unlike
        // onExitClicked, which needs only the dialog.
        SplashActivity.CustomDialogAlertUserAboutMobileDevice.onVisitClicked(this.activity, this.val$dialog, view);
    }
}
