/*
 * Static helper that turns a filled picture-in-picture settings builder into the finished settings
 * object.
 */
package com.bravovik.smarterspro.player;

import android.app.PictureInPictureParams;

/** Builds the picture-in-picture window settings. */
public final class PipParamsBuilder {
    private PipParamsBuilder() {
    }

    public static PictureInPictureParams build(PictureInPictureParams.Builder builder) {
        return builder.build();
    }
}
