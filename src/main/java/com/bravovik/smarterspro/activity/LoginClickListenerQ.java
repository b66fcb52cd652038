/*
 * Click listener that passes the stored LoginActivity and the clicked view to the static
 * onSubmitClick handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class LoginClickListenerQ implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListenerQ(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity.onSubmitClick(this.activity, view);
    }
}
