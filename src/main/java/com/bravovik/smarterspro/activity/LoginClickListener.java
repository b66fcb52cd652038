/*
 * Click listener that passes the stored LoginActivity and the clicked view to the static
 * dismissPlaylistStatusDialog handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity.dismissPlaylistStatusDialog(this.activity, view);
    }
}
