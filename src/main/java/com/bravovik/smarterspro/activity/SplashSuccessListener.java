/*
 * Success listener that hands the Task's result, untyped as Object, to
 * SplashActivity.handleSignInSuccess together with the SingleArgCallback given at construction.
 */
package com.bravovik.smarterspro.activity;

import callbacks.SingleArgCallback;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SplashSuccessListener implements OnSuccessListener {
    /**
     * Stored but not invoked here; whether and how it is called is decided by handleSignInSuccess.
     */
    public final SingleArgCallback handler;

    public SplashSuccessListener(SingleArgCallback singleArgCallback) {
        this.handler = singleArgCallback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        SplashActivity.handleSignInSuccess(this.handler, obj);
    }
}
