/*
 * Activity-result callback for a multi-permission request. It casts the raw result to a Map and
 * hands it to a static handler with the stored activity.
 */
package com.bravovik.smarterspro.activity;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

/**
 * Forwards the permissions map to RoutingActivity.onTiramisuPermissionsResult(map).
 */
public final class RoutingPermissionResultCallback implements ActivityResultCallback {
    public final RoutingActivity dialog;

    public RoutingPermissionResultCallback(RoutingActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onActivityResult(Object result) {
        // This is a raw, unchecked cast: a non-Map result throws ClassCastException, and the key
        // and value types are not checked here.
        RoutingActivity.onTiramisuPermissionsResult(dialog, (Map) result);
    }
}
