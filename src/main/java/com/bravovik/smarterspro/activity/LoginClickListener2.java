/*
 * Click adapter that routes each click on its view to a static LoginActivity handler, together
 * with the activity captured when the listener was built.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.onTermsClick.
 */
public final class LoginClickListener2 implements View.OnClickListener {
    public final LoginActivity dialog;

    public LoginClickListener2(LoginActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.onTermsClick(dialog, v);
    }
}
