/*
 * Resolves a color resource id to a color int through the given activity.
 */
package com.bravovik.smarterspro.activity;

public abstract class ColorHelper {
    public static int resolveColor(SeriesInfoActivity activity, int colorId) {
        return activity.getColor(colorId);
    }
}
