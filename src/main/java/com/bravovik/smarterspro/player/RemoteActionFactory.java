/*
 * Wraps the platform RemoteAction constructor so callers get a picture-in-picture button from its
 * icon, title, content description and the intent it fires.
 */
package com.bravovik.smarterspro.player;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

/** Makes a picture-in-picture window's button. */
public final class RemoteActionFactory {
    private RemoteActionFactory() {
    }

    public static RemoteAction create(Icon icon, String title, String contentDescription, PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
