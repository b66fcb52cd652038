/*
 * Simulates playback with state flags and the uptime clock, posting every callback through one
 * handler on the main looper.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * Stand-in for the IJK media player, a native video engine that can't be had here. It decodes no
 * video and opens no connection: it keeps the data source it is given and answers as a player
 * does, calling the listeners asynchronously on the main thread: after prepareAsync() the
 * prepared, video-size and rendering-start callbacks (or an error when there is no data source),
 * after seekTo() the seek-complete callback, and the completion callback when a playing stream
 * reaches its end. A stream whose last path segment has a file extension (a movie or an episode)
 * lasts 45 minutes; any other (a live channel) has no duration and never completes. The position
 * moves with the clock while playing, at the speed set; the selected tracks are kept. Every stream
 * has one video track, two audio tracks and one subtitle track.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    static final long FILE_DURATION_MS = 45 * 60 * 1000L;

    private static final ITrackInfo[] TRACKS = {
            new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, "und", "1280x720"),
            new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, "eng", "stereo"),
            new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, "fra", "stereo"),
            new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, "eng", "subtitle"),
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int[] selectedTracks = {0, 1, -1};
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long basePosition;
    private long startedAt;
    private float speed = 1.0f;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnTimedTextListener onTimedTextListener;

    /**
     * Loads nothing and ignores the loader, unlike the library, which loads its native libraries
     * here.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /**
     * Does nothing here; the library hands profiling to native code.
     */
    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    /**
     * Options are ignored here, so settings the app passes change nothing; the library passes them
     * on to its native player.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    /**
     * Ignores the holder: nothing is ever drawn to the surface, unlike the library, which renders
     * video into it.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        handler.post(() -> {
            if (released) return;
            if (dataSource == null || dataSource.isEmpty()) {
                if (onErrorListener == null || !onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO)) {
                    if (onCompletionListener != null) onCompletionListener.onCompletion(this);
                }
                return;
            }
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
            if (onVideoSizeChangedListener != null) onVideoSizeChangedListener.onVideoSizeChanged(this, 1280, 720, 1, 1);
            if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, 100);
            if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    @Override
    public void start() {
        if (!prepared || playing || released) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long msec) {
        long duration = getDuration();
        basePosition = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        startedAt = SystemClock.uptimeMillis();
        if (playing) scheduleCompletion();
        handler.post(() -> {
            if (!released && onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
        });
    }

    @Override
    public long getCurrentPosition() {
        long position = basePosition;
        if (playing) position += (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        long duration = getDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    @Override
    public long getDuration() {
        if (!prepared || dataSource == null) return 0;
        String segment = dataSource.substring(dataSource.lastIndexOf('/') + 1);
        return segment.contains(".") ? FILE_DURATION_MS : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? 1280 : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? 720 : 0;
    }

    @Override
    public void release() {
        released = true;
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        basePosition = 0;
        dataSource = null;
    }

    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        if (playing) scheduleCompletion();
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return prepared ? TRACKS.clone() : new ITrackInfo[0];
    }

    public void selectTrack(int track) {
        if (track < 0 || track >= TRACKS.length) return;
        int type = TRACKS[track].getTrackType();
        selectedTracks[type - 1] = track;
    }

    public void deselectTrack(int track) {
        if (track < 0 || track >= TRACKS.length) return;
        int type = TRACKS[track].getTrackType();
        if (selectedTracks[type - 1] == track) selectedTracks[type - 1] = -1;
    }

    public int getSelectedTrack(int trackType) {
        return trackType >= 1 && trackType <= 3 ? selectedTracks[trackType - 1] : -1;
    }

    private final Runnable completion = () -> {
        if (!playing || getCurrentPosition() < getDuration()) return;
        basePosition = getDuration();
        playing = false;
        if (onCompletionListener != null) onCompletionListener.onCompletion(this);
    };

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        long duration = getDuration();
        if (duration <= 0) return;
        handler.postDelayed(completion, Math.max(0, (long) ((duration - getCurrentPosition()) / speed)));
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        onTimedTextListener = listener;
    }
}
