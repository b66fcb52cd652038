package com.bravovik.smarterspro.player;

import android.content.Context;
import android.graphics.drawable.Icon;

/** Loads a picture-in-picture action's icon from a drawable. */
public final class PipIconLoader {
    private PipIconLoader() {
    }

    public static Icon loadIcon(Context context, int iconId) {
        return Icon.createWithResource(context, iconId);
    }
}
