package com.bravovik.smarterspro.binder;

/**
 * Text pieces that the player joins and passes to Common.ukde / Common.logMessage. Their contents
 * are not in the tree; each piece is empty.
 */
public final class TableLayoutBinder {
    private TableLayoutBinder() {
    }

    public static String aW5nIGl() {
        return "";
    }

    public static String mu() {
        return "";
    }

    public static String headerPart() {
        return "";
    }

    public static String headerSuffix() {
        return "";
    }
}
