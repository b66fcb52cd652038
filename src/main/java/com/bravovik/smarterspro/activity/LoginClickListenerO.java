/*
 * Click listener that passes the stored LoginActivity and the clicked view to the static
 * togglePasswordVisibility handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class LoginClickListenerO implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListenerO(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity.togglePasswordVisibility(this.activity, view);
    }
}
