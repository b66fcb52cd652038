/*
 * Click listener that passes the stored LoginActivity and the clicked view to the static
 * onMultiUserClick handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class LoginClickListenerR implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListenerR(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity.onMultiUserClick(this.activity, view);
    }
}
