/*
 * Static helper that copies a list of remote actions onto a picture-in-picture settings builder
 * before it is built.
 */
package com.bravovik.smarterspro.player;

import android.app.PictureInPictureParams;
import android.app.RemoteAction;

import java.util.ArrayList;

/** Puts the buttons on the picture-in-picture window settings. */
public final class PipActionsApplier {
    private PipActionsApplier() {
    }

    /**
     * Changes the caller's builder in place and returns nothing.
     */
    public static void applyActions(PictureInPictureParams.Builder builder, ArrayList<RemoteAction> actions) {
        builder.setActions(actions);
    }
}
