package tv.danmaku.ijk.media.player;

import android.graphics.Rect;

/** Stand-in for the IJK player's timed text (a subtitle line and where it goes). */
public final class IjkTimedText {
    private final Rect mTextBounds;
    private final String mTextChars;

    public IjkTimedText(Rect bounds, String text) {
        mTextBounds = bounds;
        mTextChars = text;
    }

    public Rect getBounds() {
        return mTextBounds;
    }

    public String getText() {
        return mTextChars;
    }
}
