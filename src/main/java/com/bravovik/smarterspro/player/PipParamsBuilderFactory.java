package com.bravovik.smarterspro.player;

import android.app.PictureInPictureParams;

/** Makes the builder of the player's picture-in-picture window settings. */
public final class PipParamsBuilderFactory {
    private PipParamsBuilderFactory() {
    }

    public static PictureInPictureParams.Builder create() {
        return new PictureInPictureParams.Builder();
    }
}
