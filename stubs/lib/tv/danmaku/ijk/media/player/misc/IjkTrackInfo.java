package tv.danmaku.ijk.media.player.misc;

/** Stand-in for the IJK player's track description: a type, a language and a one-line summary. */
public final class IjkTrackInfo implements ITrackInfo {
    private final int mTrackType;
    private final String mLanguage;
    private final String mInfo;

    public IjkTrackInfo(int trackType, String language, String info) {
        mTrackType = trackType;
        mLanguage = language;
        mInfo = info;
    }

    @Override
    public int getTrackType() {
        return mTrackType;
    }

    @Override
    public String getLanguage() {
        return mLanguage;
    }

    @Override
    public String getInfoInline() {
        return mInfo;
    }
}
