/*
 * Activity-result callback for a single boolean result, such as one permission request. It
 * forwards the result and the stored activity to a static handler.
 */
package com.bravovik.smarterspro.activity;

import androidx.activity.result.ActivityResultCallback;

/**
 * Forwards the boolean result to RoutingActivity.onStoragePermissionResult(isGranted).
 */
public final class RoutingBooleanResultCallback implements ActivityResultCallback {
    public final RoutingActivity dialog;

    public RoutingBooleanResultCallback(RoutingActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The cast throws ClassCastException if the result is not a Boolean; a null result passes
        // the cast as null.
        RoutingActivity.onStoragePermissionResult(dialog, (Boolean) result);
    }
}
