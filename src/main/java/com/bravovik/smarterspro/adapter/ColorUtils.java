/*
 * Looks up a color resource id and returns its color value through the activity.
 */
package com.bravovik.smarterspro.adapter;

import androidx.fragment.app.FragmentActivity;

public abstract class ColorUtils {
    public static int resolveColor(FragmentActivity activity, int i) {
        return activity.getColor(i);
    }
}
