/*
 * Static helper that passes finished picture-in-picture settings to the given activity, which
 * applies them to its picture-in-picture window.
 */
package com.bravovik.smarterspro.player;

import android.app.Activity;
import android.app.PictureInPictureParams;

/** Gives the activity's picture-in-picture window its settings. */
public final class PipParamsApplier {
    private PipParamsApplier() {
    }

    public static void applyParams(Activity activity, PictureInPictureParams params) {
        activity.setPictureInPictureParams(params);
    }
}
