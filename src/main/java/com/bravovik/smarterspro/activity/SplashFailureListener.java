/*
 * Stateless failure listener passing the exception from a failed Play services Task to
 * SplashActivity.handleSignInFailure.
 */
package com.bravovik.smarterspro.activity;

import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        SplashActivity.handleSignInFailure(exc);
    }
}
