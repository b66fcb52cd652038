package com.bravovik.smarterspro.preference;

/**
 * Text pieces that the player joins and passes to Common.ukde. Their contents are not in the tree;
 * each piece is empty.
 */
public final class IjkListPreference {
    private IjkListPreference() {
    }

    public static String pZGV() {
        return "";
    }

    public static String mv() {
        return "";
    }

    public static String mw() {
        return "";
    }
}
