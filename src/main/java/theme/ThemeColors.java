package theme;

/** Theme attributes that Common.getColorAccordingToTheme resolves to colours. */
public final class ThemeColors {
    /** The colour of a control that has no focus. */
    public static final int unfocusedColor = android.R.attr.textColorSecondary;

    private ThemeColors() {
    }
}
