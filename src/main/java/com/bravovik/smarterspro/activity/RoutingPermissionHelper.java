/*
 * Static wrapper returning the activity's shouldShowRequestPermissionRationale answer for the
 * given permission name.
 */
package com.bravovik.smarterspro.activity;

public abstract class RoutingPermissionHelper {
    public static boolean shouldShowRequestPermissionRationale(RoutingActivity routingActivity, String str) {
        return routingActivity.shouldShowRequestPermissionRationale(str);
    }
}
