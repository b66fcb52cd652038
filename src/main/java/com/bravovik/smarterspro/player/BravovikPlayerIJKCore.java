/*
 * Playback runs as a chain: setActivity binds the screen's controls, then setVideoPath stores the
 * address and calls openVideo, which releases any old player, builds a new IJK player with its
 * listeners and prepares it asynchronously. onPrepared then fills the track lists, applies a
 * pending resume seek and starts playback if start() was asked for. The player's events end up in
 * the static handle methods. Timed work (the progress loop, the watched mark, the resume seek,
 * retries, the next-episode countdown) shares one main-thread handler that releasePlayer clears,
 * while the auto-hide timers for the controls use a second handler.
 */
package com.bravovik.smarterspro.player;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bravovik.smarterspro.R;
import com.bravovik.smarterspro.model.LiveStreamsDBModel;
import com.bravovik.smarterspro.utils.AppConst;
import com.bravovik.smarterspro.utils.Common;
import com.bravovik.smarterspro.utils.SurfaceRenderView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * The video view behind the player screen: it opens a stream in the IJK media player, draws it on
 * its render view, and runs the controls the screen hands it (seek bar and times, seek buttons,
 * brightness and volume, header and footer hiding, lock, aspect ratio, audio, video and subtitle
 * tracks and the subtitle font size, the next-episode countdown). A stream opened with progress on
 * starts at the resume point set before it is prepared. After 10 seconds of playing a stream
 * counts as watched, so the screen may save where it stopped.
 */
public class BravovikPlayerIJKCore extends FrameLayout {
    /** Tells the screen when playback starts or stops, for its picture-in-picture buttons. */
    public interface MovieListener {
        void onMovieMinimized();

        /**
         * Called from start(), and only after the player is prepared and started.
         */
        void onMovieStarted();

        /**
         * Called from pause() and when a stream completes.
         */
        void onMovieStopped();
    }

    /**
     * handleError reopens a failed stream while retryCount is below this. retryCount is changed
     * only by handleError and setRetryCount, so the screen decides when the count starts over.
     */
    private static final int RETRY_LIMIT = 5;
    /**
     * Seconds the next-episode countdown shows before autoPlayCountdown plays the next episode.
     */
    private static final int AUTO_PLAY_SECONDS = 10;
    /**
     * Indexes into trackGroups and noTrackViews, matched in fillTrackGroups to the IJK video,
     * audio and timed-text track types, in that order.
     */
    private static final int TRACK_GROUP_VIDEO = 0;
    private static final int TRACK_GROUP_AUDIO = 1;
    private static final int TRACK_GROUP_SUBTITLE = 2;

    /**
     * Set only in onPrepared and cleared by openVideo and releasePlayer; while it is false the
     * position, duration and playing queries return 0 or false instead of asking the player.
     */
    public boolean playerIsPrepared;
    public int openedStreamId;
    /**
     * Milliseconds the user dragged the seek bar to; applied once, in onStopTrackingTouch.
     */
    public int newSeekPosition;
    /**
     * When set, onPrepared asks the screen to load this channel's EPG from the database.
     */
    public String currentEpgChannelID;
    /**
     * Toggled here only by enterBackground and stopBackgroundPlay; it is public so the screen can
     * read it.
     */
    public boolean isBackgroundPlayEnabled;
    public TextView subtitleDisplay;
    public String showOrHideSubtitles;
    public View cancel_autoplay;
    /**
     * Kept apart from the private handler, so clearing the hide timers with
     * removeCallbacksAndMessages(null) does not cancel the progress loop, the watched mark or the
     * countdown, and releasePlayer does not cancel a pending hide.
     */
    public Handler hideShowHeaderFooterHandler = new Handler(Looper.getMainLooper());
    public Runnable hideShowHeaderFooterRunnable;

    /**
     * Main-thread handler for the progress loop, the 10-second watched mark, the resume seek,
     * retries and the countdown; releasePlayer clears all of them at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceRenderView renderView;
    private IjkMediaPlayer mediaPlayer;
    private MovieListener movieListener;
    private String videoPath;
    private String fileFormatType;
    /**
     * What the user asked for: start() sets it even before preparation and onPrepared starts
     * playback when it is set, so start() may be called right after setVideoPath.
     */
    private boolean targetPlaying;
    /**
     * When progress is true and resumePosition is above 0, onPrepared seeks there. A seekTo before
     * preparation stores its target here and sets progress; for example, seekTo(90000) on a stream
     * still preparing makes it play from 1:30 once ready.
     */
    private boolean progress;
    private long resumePosition;
    private int retryCount;
    private boolean retrying;
    private boolean releasedAtPosition;
    private boolean adjustViewBounds;
    /**
     * While true, UpdateProgressTime leaves the seek bar and start time alone, so the progress
     * loop does not pull the thumb away from under the user's finger.
     */
    private boolean dragging;
    /**
     * Kept so each new player built by openVideo gets the same rate in onPrepared.
     */
    private float speed = 1.0f;
    /**
     * Seconds left on the next-episode countdown, counting down from AUTO_PLAY_SECONDS.
     */
    private int autoPlaySecondsLeft;

    private BravovikPlayerIJK activity;
    private SeekBar seekBar;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Indexed by the TRACK_GROUP constants; fillTrackGroups skips a null slot.
     */
    private final RadioGroup[] trackGroups = new RadioGroup[3];
    private final TextView[] noTrackViews = new TextView[3];
    private TextView tvSubFontSize;
    private View llPlayerHeaderFooter;
    private Animation fadeIn;
    private Animation fadeOut;
    private View tvSeekLeft;
    private View tvSeekRight;
    private View llBrightness;
    private View llVolume;
    private TextView tvBrightness;
    private View llPausePlay;
    private String type;
    private TextView tvSeekCountRight;
    private View flSeekRight;
    private Animation transZoomIn;
    private TextView tvSeekCountLeft;
    private View flSeekLeft;
    private TextView tvVolume;
    private View llScreenLocked;
    private Animation transTopIn;
    private Animation transTopOut;
    private View rlNextEpisode;
    private TextView tvSecondsLeft;
    private TableLayout hudView;
    private View viewDialogShadow;

    /**
     * Posted 10 seconds after each start() and removed on pause, a new stream, completion or
     * release, so only 10 seconds of unbroken play sets the flags; pausing at 8 seconds and
     * resuming starts a fresh 10.
     */
    private final Runnable watchedTenSeconds = () -> {
        AppConst.INSTANCE.setShouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds(true);
        AppConst.INSTANCE.setStreamPlaying(true);
    };

    private final Runnable autoPlayCountdown = new Runnable() {
        @Override
        public void run() {
            // Stops on its own once the popup is hidden or missing, so a tick already queued does
            // nothing after the countdown is cancelled.
            if (rlNextEpisode == null || rlNextEpisode.getVisibility() != VISIBLE) return;
            // Trace from 10: the popup shows 10, 9 … 1 one second apart, then the eleventh tick
            // sees 0 and plays the next episode, about 10 seconds after the popup appeared.
            if (autoPlaySecondsLeft <= 0) {
                hideAutoPlayScreen();
                playNextEpisode();
                return;
            }
            if (tvSecondsLeft != null) tvSecondsLeft.setText(String.valueOf(autoPlaySecondsLeft));
            autoPlaySecondsLeft--;
            // Reposts itself each second until the count reaches 0 or the popup goes away.
            handler.postDelayed(this, 1000);
        }
    };

    public BravovikPlayerIJKCore(Context context) {
        this(context, null);
    }

    public BravovikPlayerIJKCore(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The render view is added first, so the subtitle text view added after it is drawn on top
        // of the video.
        renderView = new SurfaceRenderView(context);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        subtitleDisplay = new TextView(context);
        subtitleDisplay.setGravity(Gravity.CENTER);
        subtitleDisplay.setTextColor(0xFFFFFFFF);
        // Full width and anchored to the bottom centre, so subtitle lines sit over the lower part
        // of the picture.
        addView(subtitleDisplay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // A click on the view itself is the view == core case of handleViewClick, which shows or
        // hides the controls.
        setOnClickListener(new CoreViewClickListener(this));
    }

    // ---------------------------------------------------------------- set up by the screen

    public void setActivity(BravovikPlayerIJK activity, BravovikPlayerIJKCore videoView, SeekBar seekBar,
                            TextView tvStartTime, TextView tvEndTime,
                            RadioGroup videoRadioGroup, RadioGroup audioRadioGroup, RadioGroup subtitleRadioGroup,
                            TextView tvNoVideoTrack, TextView tvNoAudioTrack, TextView tvNoSubtitleTrack,
                            TextView tvSubFontSize, SeekBar sbBrightness, SeekBar sbVolume,
                            View llPlayerHeaderFooter, Animation fadeIn, Animation fadeOut,
                            View tvSeekLeft, View tvSeekRight, View llBrightness, View llVolume,
                            TextView tvBrightness, View llPausePlay, String dfoPath, String type,
                            TextView tvSeekCountRight, View flSeekRight, Animation transBottomIn, Animation transZoomIn,
                            TextView tvSeekCountLeft, View flSeekLeft, TextView tvVolume,
                            View rlSettingsBox, Animation settingsBoxFadeOut, View llScreenLocked,
                            Animation transTopIn, Animation transTopOut, View rlNextEpisode, View ivNextEpisode,
                            View cancelAutoplay, View rlEpisodesBox, TextView tvSecondsLeft,
                            View tvAutoplayNextEpisodeButton, View llAutoPlayNextEpisode, View flSubFontSize,
                            LifecycleCoroutineScope lifecycleScope, TableLayout hudView, int openedStreamDuration,
                            View viewDialogShadow, View llLiveBottom, View llMoviesSeriesBottom,
                            View llPlaybackSpeed, Animation episodesBoxSlideDown) {
        // Must run before playback, since it binds the seek bar, labels and controls the rest of
        // the class updates. Any of these references may be null except activity, sbBrightness and
        // sbVolume, which are used directly below.
        this.activity = activity;
        this.seekBar = seekBar;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        trackGroups[TRACK_GROUP_VIDEO] = videoRadioGroup;
        trackGroups[TRACK_GROUP_AUDIO] = audioRadioGroup;
        trackGroups[TRACK_GROUP_SUBTITLE] = subtitleRadioGroup;
        noTrackViews[TRACK_GROUP_VIDEO] = tvNoVideoTrack;
        noTrackViews[TRACK_GROUP_AUDIO] = tvNoAudioTrack;
        noTrackViews[TRACK_GROUP_SUBTITLE] = tvNoSubtitleTrack;
        this.tvSubFontSize = tvSubFontSize;
        this.llPlayerHeaderFooter = llPlayerHeaderFooter;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.tvSeekLeft = tvSeekLeft;
        this.tvSeekRight = tvSeekRight;
        this.llBrightness = llBrightness;
        this.llVolume = llVolume;
        this.tvBrightness = tvBrightness;
        this.llPausePlay = llPausePlay;
        this.type = type;
        this.tvSeekCountRight = tvSeekCountRight;
        this.flSeekRight = flSeekRight;
        this.transZoomIn = transZoomIn;
        this.tvSeekCountLeft = tvSeekCountLeft;
        this.flSeekLeft = flSeekLeft;
        this.tvVolume = tvVolume;
        this.llScreenLocked = llScreenLocked;
        this.transTopIn = transTopIn;
        this.transTopOut = transTopOut;
        this.rlNextEpisode = rlNextEpisode;
        this.cancel_autoplay = cancelAutoplay;
        this.tvSecondsLeft = tvSecondsLeft;
        this.viewDialogShadow = viewDialogShadow;
        // A null hudView keeps any view set earlier through setHudView.
        if (hudView != null) this.hudView = hudView;

        // One listener serves all these controls; handleViewClick tells them apart by identity or
        // id. Null controls are skipped, so a layout may leave some of them out.
        CoreViewClickListener clicks = new CoreViewClickListener(this);
        for (View view : new View[]{tvSeekLeft, tvSeekRight, cancelAutoplay, tvAutoplayNextEpisodeButton,
                llAutoPlayNextEpisode, flSubFontSize, tvSubFontSize, llScreenLocked}) {
            if (view != null) view.setOnClickListener(clicks);
        }
        if (seekBar != null) seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // Moves made by UpdateProgressTime arrive with fromUser false and are ignored
                // here.
                if (!fromUser) return;
                // Only previews the time while dragging; the real seek happens once, on release,
                // not at every step.
                newSeekPosition = value;
                if (BravovikPlayerIJKCore.this.activity != null) BravovikPlayerIJKCore.this.activity.setSeekbarValueChanged(true);
                if (BravovikPlayerIJKCore.this.tvStartTime != null) BravovikPlayerIJKCore.this.tvStartTime.setText(formatTime(value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                newSeekPosition = bar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                // Before preparation, seekTo keeps this position as the resume point instead.
                seekTo(newSeekPosition);
            }
        });
        // 0–255 matches the brightness scale below, where value / 255f gives 0.0–1.0; for example
        // 128 gives about 0.50 and the label shows 50, since 128 * 100 / 255 is 50 in integer
        // division.
        sbBrightness.setMax(255);
        // Math.max turns a negative stored brightness into 0.
        sbBrightness.setProgress((int) Math.max(0, Common.INSTANCE.getBrightness(activity)));
        sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (!fromUser) return;
                WindowManager.LayoutParams attributes = BravovikPlayerIJKCore.this.activity.getWindow().getAttributes();
                attributes.screenBrightness = value / 255f;
                // Applies the level to this window's attributes, then hands it to
                // Common.setBrightness so the same value can be read back by getBrightness.
                BravovikPlayerIJKCore.this.activity.getWindow().setAttributes(attributes);
                Common.INSTANCE.setBrightness(BravovikPlayerIJKCore.this.activity, value);
                if (BravovikPlayerIJKCore.this.tvBrightness != null) BravovikPlayerIJKCore.this.tvBrightness.setText(String.valueOf(value * 100 / 255));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // The bar's range is the device's own music stream range, so progress maps one-to-one
            // onto volume steps with no scaling; with max 15, progress 7 sets step 7.
            sbVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            sbVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                    if (!fromUser) return;
                    // Flags 0 change the volume without showing the system volume panel or playing
                    // a sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
                    if (BravovikPlayerIJKCore.this.tvVolume != null) BravovikPlayerIJKCore.this.tvVolume.setText(String.valueOf(value));
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
        // The subtitle size persists in the login preferences; 20 sp applies until the user picks
        // a size in the font size dialog.
        int fontSize = preferences().getInt(AppConst.INSTANCE.getLOGIN_PREF_SUB_FONT_SIZE(), 20);
        applySubtitleFontSize(fontSize);
    }

    public void setHudView(TableLayout hudView) {
        this.hudView = hudView;
    }

    public void setMovieListener(MovieListener movieListener) {
        this.movieListener = movieListener;
    }

    public void setFileFormatType(String fileFormatType) {
        this.fileFormatType = fileFormatType;
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    // ---------------------------------------------------------------- playback

    /**
     * Opens a stream: the previous one is released, the new one prepared. It plays once start() is
     * called. The list and indexes tell which item of the screen's list this is.
     */
    public void setVideoPath(String path, boolean isNewStream, String title, int position, int streamId,
                             String typeOfStream, ArrayList<LiveStreamsDBModel> channels, int windowIndex,
                             int videoNum, String appType, String pass) {
        videoPath = path;
        openedStreamId = streamId;
        releasedAtPosition = false;
        // Clearing the watched mark and its flag first means a stream switched away from within 10
        // seconds of starting is never counted as watched.
        handler.removeCallbacks(watchedTenSeconds);
        AppConst.INSTANCE.setShouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds(false);
        // Clears the last subtitle line of the previous stream, which would otherwise stay until
        // the new one sends text.
        subtitleDisplay.setText("");
        // resumePosition and progress are not reset here, so a resume point set before this call
        // applies to the new stream.
        openVideo();
    }

    private void openVideo() {
        // Releasing first also clears every pending handler task, such as a queued retry or
        // progress tick that would act on the old player.
        releasePlayer();
        playerIsPrepared = false;
        // A fresh player every time, because a released IJK player cannot be used again; new
        // streams and retries both come through here.
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mediaPlayer.setOnCompletionListener(new CoreCompletionListener(this));
        mediaPlayer.setOnErrorListener(new CoreErrorListener(this));
        mediaPlayer.setOnInfoListener(new CoreInfoListener(this));
        mediaPlayer.setOnBufferingUpdateListener(new CoreBufferingListener(this));
        mediaPlayer.setOnSeekCompleteListener(new CoreSeekCompleteListener(this));
        mediaPlayer.setOnTimedTextListener(new CoreTimedTextListener(this));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> renderView.setVideoSize(width, height));
        mediaPlayer.setDisplay(renderView.getHolder());
        mediaPlayer.setDataSource(videoPath);
        // Returns at once; onPrepared runs later through the prepared listener, and a failure
        // reaches the error listener instead, from which handleError may call openVideo again.
        mediaPlayer.prepareAsync();
    }

    private void onPrepared() {
        playerIsPrepared = true;
        // A successful prepare ends any retry in progress; retryCount itself is left as it is.
        retrying = false;
        // Reapplies the speed chosen earlier, since this player object is new.
        mediaPlayer.setSpeed(speed);
        if (seekBar != null) seekBar.setMax(getDuration());
        fillTrackGroups();
        // Posted rather than run inline, so the seek happens after the rest of this method;
        // runDelayedTask then zeroes resumePosition, so a later reopen starts from the beginning
        // unless a new point is set.
        if (progress && resumePosition > 0) handler.post(new CoreDelayedRunnable(this, resumePosition));
        // On a retry, targetPlaying is still true from the first start(), so the reopened stream
        // plays without another call.
        if (targetPlaying) start();
        UpdateProgressTime();
        // Loading the EPG is left to the screen, keyed by the channel id set on this view.
        if (currentEpgChannelID != null && activity != null) activity.fetchEPGFromDB(currentEpgChannelID);
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void start() {
        targetPlaying = true;
        // Before preparation this only records the request; onPrepared calls start() again and the
        // rest runs then.
        if (mediaPlayer == null || !playerIsPrepared) return;
        mediaPlayer.start();
        handler.removeCallbacks(watchedTenSeconds);
        // Restarts the watched mark from now on every start, so resuming after a pause counts a
        // fresh 10 seconds.
        handler.postDelayed(watchedTenSeconds, TimeUnit.SECONDS.toMillis(10));
        // Starts the progress loop, which runPostedTask keeps going once a second while playing.
        handler.post(new CoreRunnable(this));
        if (movieListener != null) movieListener.onMovieStarted();
    }

    public void pause() {
        // Cleared even when there is no player, so a stream still preparing stays paused once it
        // is ready.
        targetPlaying = false;
        if (mediaPlayer == null) return;
        mediaPlayer.pause();
        handler.removeCallbacks(watchedTenSeconds);
        if (movieListener != null) movieListener.onMovieStopped();
    }

    public boolean isPlaying() {
        // False until prepared, whatever the player object itself would report.
        return mediaPlayer != null && playerIsPrepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int position) {
        seekTo((long) position);
    }

    public void seekTo(long position) {
        if (mediaPlayer != null && playerIsPrepared) {
            // Negative targets become 0; seeking back 10 s at 0:04 lands on 0:00.
            mediaPlayer.seekTo(Math.max(0, position));
        } else {
            // Not prepared yet: kept as the resume point that onPrepared applies.
            resumePosition = position;
            progress = true;
        }
    }

    public long getCurrentPosition() {
        // Reads 0 before preparation, so the start label shows 00:00:00 while a stream opens.
        return mediaPlayer != null && playerIsPrepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        // Reads 0 before preparation; the long duration is cast to int, which holds about 24 days
        // of milliseconds.
        return mediaPlayer != null && playerIsPrepared ? (int) mediaPlayer.getDuration() : 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Applied now if a player exists, and again by onPrepared for the next one.
        if (mediaPlayer != null) mediaPlayer.setSpeed(speed);
    }

    /** Whether the next stream opened starts at the resume point set by setCurrentPositionSeekbar. */
    public void setProgress(boolean progress) {
        this.progress = progress;
    }

    public void setCurrentPositionSeekbar(int position) {
        // Milliseconds, read by onPrepared together with progress.
        resumePosition = position;
    }

    public void setCurrentPositionSeekbar(Long position) {
        // A null position is stored as 0, which onPrepared treats as no resume point.
        resumePosition = position == null ? 0 : position;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        // Lets the screen reset or set the count that handleError compares with RETRY_LIMIT.
        this.retryCount = retryCount;
    }

    public boolean getRetrying() {
        return retrying;
    }

    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    public void released(boolean released) {
        releasedAtPosition = released;
    }

    public void stopPlayback() {
        // stop() first, then release(true) also clears targetPlaying, so a later prepare does not
        // start playing by itself.
        if (mediaPlayer != null) mediaPlayer.stop();
        release(true);
    }

    public void release(boolean clearTargetState) {
        releasePlayer();
        // With false, a stream opened next still plays on its own once prepared if start() had
        // been called.
        if (clearTargetState) targetPlaying = false;
    }

    private void releasePlayer() {
        // Removes every task on the private handler: the progress loop, the watched mark, the
        // resume seek, a queued retry and the countdown. The timers on hideShowHeaderFooterHandler
        // survive.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playerIsPrepared = false;
    }

    public void enterBackground() {
        isBackgroundPlayEnabled = true;
    }

    public void stopBackgroundPlay() {
        isBackgroundPlayEnabled = false;
    }

    public void stop10SecHandler() {
        // Lets the screen stop the watched mark without pausing, so the stream is not counted as
        // watched.
        handler.removeCallbacks(watchedTenSeconds);
    }

    public int renderViewWidth() {
        return renderView.getWidth();
    }

    public int renderViewHeight() {
        return renderView.getHeight();
    }

    /** Cycles the picture through fitting the screen, filling it (cropped) and stretching to it. */
    public void toggleAspectRatio() {
        // Wraps with % 3, so mode 2 goes back to 0.
        renderView.setAspectRatio((renderView.getAspectRatio() + 1) % 3);
    }

    /** Shows the played and total time and moves the seek bar to the position. */
    public void UpdateProgressTime() {
        long position = getCurrentPosition();
        int duration = getDuration();
        if (seekBar != null && !dragging) {
            // The seek bar works in milliseconds: its max is the duration and its progress the
            // position, both as int.
            seekBar.setMax(duration);
            seekBar.setProgress((int) position);
        }
        if (tvStartTime != null && !dragging) tvStartTime.setText(formatTime(position));
        // The end time updates even while dragging; only the start label and the thumb follow the
        // user's finger.
        if (tvEndTime != null) tvEndTime.setText(formatTime(duration));
    }

    private static String formatTime(long millis) {
        // Whole seconds, truncated: 3,725,900 ms gives 3725 s, shown as 01:02:05. Hours are not
        // capped, so 100 hours prints as 100:00:00.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // ---------------------------------------------------------------- controls on screen

    public void showHeaderFooter() {
        // Does nothing while the screen is locked; a tap then shows the unlock bar instead,
        // through handleViewClick.
        if (BravovikPlayerIJK.Companion.getLockEnabled()) return;
        // The fade runs only when the bar was hidden, so repeated taps do not restart it.
        if (llPlayerHeaderFooter != null && llPlayerHeaderFooter.getVisibility() != VISIBLE) {
            if (fadeIn != null) llPlayerHeaderFooter.startAnimation(fadeIn);
            llPlayerHeaderFooter.setVisibility(VISIBLE);
        }
        for (View view : new View[]{llPausePlay, llBrightness, llVolume, tvSeekLeft, tvSeekRight}) {
            // Only GONE views are brought back; an INVISIBLE one is left as it is.
            if (view != null && view.getVisibility() == GONE) view.setVisibility(VISIBLE);
        }
    }

    private void hideHeaderFooter() {
        for (View view : new View[]{llPlayerHeaderFooter, llPausePlay, llBrightness, llVolume, tvSeekLeft, tvSeekRight}) {
            // Each visible view fades out and becomes GONE, which is the state showHeaderFooter
            // looks for when bringing them back.
            if (view != null && view.getVisibility() == VISIBLE) {
                if (fadeOut != null) view.startAnimation(fadeOut);
                view.setVisibility(GONE);
            }
        }
    }

    public void autoHideAfterFewSecondsMobile(int delay) {
        // Clears any earlier hide or lock timer first, so each call restarts the wait; a tap 4 s
        // into a 5 s timer keeps the controls up another 5 s.
        hideShowHeaderFooterHandler.removeCallbacksAndMessages(null);
        hideShowHeaderFooterRunnable = this::hideHeaderFooter;
        hideShowHeaderFooterHandler.postDelayed(hideShowHeaderFooterRunnable, delay);
    }

    public void showLockUnlock() {
        if (llScreenLocked == null) return;
        if (llScreenLocked.getVisibility() != VISIBLE) {
            if (transTopIn != null) llScreenLocked.startAnimation(transTopIn);
            llScreenLocked.setVisibility(VISIBLE);
        }
    }

    public void autoHideLockUnlockAfterFewSecondsMobile(int delay) {
        // Shares its handler with autoHideAfterFewSecondsMobile, so starting this timer cancels a
        // pending hide of the controls, and the other way round.
        hideShowHeaderFooterHandler.removeCallbacksAndMessages(null);
        hideShowHeaderFooterHandler.postDelayed(() -> {
            if (llScreenLocked != null && llScreenLocked.getVisibility() == VISIBLE) {
                if (transTopOut != null) llScreenLocked.startAnimation(transTopOut);
                llScreenLocked.setVisibility(GONE);
            }
        }, delay);
    }

    public void hideSystemUi() {
        if (activity == null) return;
        // Sticky immersive mode: a swipe from the edge shows the system bars briefly and they hide
        // again by themselves.
        activity.getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** Shows the next-episode popup and counts down to playing it. */
    private void showAutoPlayScreen() {
        // Needs the popup view from setActivity; without it nothing follows a finished episode.
        if (rlNextEpisode == null) return;
        hideHeaderFooter();
        rlNextEpisode.setVisibility(VISIBLE);
        autoPlaySecondsLeft = AUTO_PLAY_SECONDS;
        // The first tick runs right away through the handler and shows 10.
        handler.post(autoPlayCountdown);
    }

    public void hideAutoPlayScreen() {
        // Removing the queued tick stops the countdown, and hiding the popup stops any tick that
        // still runs, since each tick checks visibility first.
        handler.removeCallbacks(autoPlayCountdown);
        if (rlNextEpisode != null) rlNextEpisode.setVisibility(GONE);
    }

    private void playNextEpisode() {
        // Plays the next episode by clicking the screen's own next-episode button, so this view
        // keeps no episode list of its own.
        View next = activity == null ? null : activity.findViewById(R.id.ll_next_episode);
        if (next != null) next.performClick();
    }

    private boolean hasNextEpisode() {
        View next = activity == null ? null : activity.findViewById(R.id.ll_next_episode);
        // The visibility of the screen's next-episode button decides whether a finished episode
        // counts down or closes the screen.
        return next != null && next.getVisibility() == VISIBLE;
    }

    private SharedPreferences preferences() {
        // The same private preferences file holds the subtitle size and the chosen track indexes.
        return getContext().getSharedPreferences(AppConst.INSTANCE.getLOGIN_SHARED_PREFERENCE(), Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------- tracks and subtitles

    private void fillTrackGroups() {
        // Called only from onPrepared, once the prepared player can report its tracks.
        ITrackInfo[] tracks = mediaPlayer.getTrackInfo();
        int[] types = {ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT};
        for (int group = 0; group < 3; group++) {
            RadioGroup radioGroup = trackGroups[group];
            if (radioGroup == null) continue;
            // The listener is detached while the buttons are rebuilt, so checking the selected
            // track below is not taken as a user choice and saved again.
            radioGroup.setOnCheckedChangeListener(null);
            radioGroup.removeAllViews();
            // An index into the player's full track list, the same numbering the buttons keep in
            // their tags and selectTrack later takes.
            int selected = mediaPlayer.getSelectedTrack(types[group]);
            int count = 0;
            for (int track = 0; track < tracks.length; track++) {
                if (tracks[track].getTrackType() != types[group]) continue;
                RadioButton button = new RadioButton(getContext());
                button.setId(View.generateViewId());
                // The tag is the index in the whole track list, not within the group: tracks
                // video, audio, audio, text give the audio buttons tags 1 and 2.
                button.setTag(track);
                button.setText(tracks[track].getLanguage() + " " + tracks[track].getInfoInline());
                radioGroup.addView(button);
                if (track == selected) button.setChecked(true);
                count++;
            }
            // A group with no tracks shows its no-track label instead; a stream without subtitles
            // shows the subtitle one.
            if (noTrackViews[group] != null) noTrackViews[group].setVisibility(count == 0 ? VISIBLE : GONE);
            // Reattached with the group index, which handleRadioCheckedChange uses to pick the
            // preference key to write.
            radioGroup.setOnCheckedChangeListener(new CoreRadioCheckListener(this, group));
        }
    }

    private void applySubtitleFontSize(int size) {
        // Sized in sp, so the text also follows the user's system font scale.
        subtitleDisplay.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (tvSubFontSize != null) tvSubFontSize.setText(String.valueOf(size));
    }

    private void showFontSizeDialog() {
        CustomDialogFontSize dialog = new CustomDialogFontSize(getContext(), this);
        dialog.setOnDismissListener(new CoreDismissListener(this));
        // The dismiss listener set above is what hides the shadow again, however the dialog
        // closes.
        if (viewDialogShadow != null) viewDialogShadow.setVisibility(VISIBLE);
        dialog.show();
    }

    /** The subtitle font size dialog: one row per size and a cancel row. */
    public static class CustomDialogFontSize extends Dialog {
        /**
         * Sizes offered, in sp; the default 20 used by setActivity is among them.
         */
        static final int[] SIZES = {12, 16, 20, 24, 28, 32};
        private final BravovikPlayerIJKCore core;

        public CustomDialogFontSize(Context context, BravovikPlayerIJKCore core) {
            super(context);
            this.core = core;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            for (int size : SIZES) {
                TextView row = new TextView(getContext());
                row.setText(String.valueOf(size));
                // Each row carries its size as an Integer tag, which onFontSizeOptionClick
                // unboxes.
                row.setTag(size);
                row.setPadding(32, 16, 32, 16);
                row.setOnClickListener(new CoreFontSizeClickListener(core, this));
                list.addView(row);
            }
            TextView cancel = new TextView(getContext());
            cancel.setId(R.id.btn_cancel);
            cancel.setText(R.string.cancel);
            cancel.setPadding(32, 16, 32, 16);
            cancel.setOnClickListener(new FontSizeViewClickListener(this));
            list.addView(cancel);
            setContentView(list);
        }

        /** The cancel row: closes the dialog and keeps the size. */
        public static void onFontSizeDialogClick(CustomDialogFontSize dialog, View view) {
            dialog.dismiss();
        }

        /** A size row: the subtitles take that size, which is kept for the next streams. */
        public static void onFontSizeOptionClick(BravovikPlayerIJKCore core, CustomDialogFontSize dialog, View view) {
            // Saved under the same key setActivity reads, so the next player view created starts
            // at this size.
            int size = (Integer) view.getTag();
            core.preferences().edit().putInt(AppConst.INSTANCE.getLOGIN_PREF_SUB_FONT_SIZE(), size).apply();
            core.applySubtitleFontSize(size);
            dialog.dismiss();
        }
    }

    // ---------------------------------------------------------------- what the helpers forward to

    public static void handleBufferingUpdate(BravovikPlayerIJKCore core, IMediaPlayer mp, int percent) {
        // The buffered share drawn as secondary progress: with max 600000 ms and 25 percent it
        // reaches 150000. Multiplying before dividing keeps integer division from rounding small
        // percentages down to 0.
        if (core.seekBar != null) core.seekBar.setSecondaryProgress(core.seekBar.getMax() * percent / 100);
    }

    /**
     * A finished episode with one after it counts down to the next; any other finished stream is
     * saved as watched to the end and the screen closes.
     */
    public static void handleCompletion(BravovikPlayerIJKCore core, IMediaPlayer mp) {
        // Clears every pending task, including the watched mark, so a stream shorter than ten
        // seconds is not marked as watched by a late tick.
        core.handler.removeCallbacksAndMessages(null);
        // Cleared so that preparing this view again waits for a fresh start().
        core.targetPlaying = false;
        // One last update so the bar and times show the end of the stream.
        core.UpdateProgressTime();
        if (core.movieListener != null) core.movieListener.onMovieStopped();
        if (core.hasNextEpisode()) {
            core.showAutoPlayScreen();
        } else if (core.activity != null) {
            core.activity.release(true, true, true);
        }
    }

    public static void handleDialogDismiss(BravovikPlayerIJKCore core, DialogInterface dialog) {
        if (core.viewDialogShadow != null) core.viewDialogShadow.setVisibility(GONE);
    }

    /** A stream that fails is opened again, up to five times, two seconds apart. */
    public static boolean handleError(BravovikPlayerIJKCore core, IMediaPlayer mp, int what, int extra) {
        // Errors 1 to 5 each schedule a reopen 2 s later; the sixth, with retryCount at 5,
        // releases the player and passes the url_not_working text to the screen.
        if (core.retryCount < RETRY_LIMIT) {
            core.retrying = true;
            core.retryCount++;
            // openVideo releases the failed player and builds a new one.
            core.handler.postDelayed(core::openVideo, 2000);
        } else {
            core.retrying = false;
            core.releasePlayer();
            if (core.activity != null) core.activity.noChannelFound(core.getResources().getString(R.string.url_not_working));
        }
        // Returning true reports the error to the player as handled.
        return true;
    }

    public static boolean handleInfo(BravovikPlayerIJKCore core, IMediaPlayer mp, int what, int extra) {
        // Refreshes the times when the first frame renders, so the duration shows before the
        // progress loop's next tick.
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) core.UpdateProgressTime();
        return true;
    }

    /** A chosen track (video, audio or subtitles by index) plays from now on and is remembered. */
    public static void handleRadioCheckedChange(BravovikPlayerIJKCore core, int index, RadioGroup group, int checkedId) {
        View button = group.findViewById(checkedId);
        // An id not found in the group, such as -1 when the check is cleared, is ignored.
        if (button == null || core.mediaPlayer == null) return;
        // The tag set in fillTrackGroups is the player's global track index.
        int track = (Integer) button.getTag();
        core.mediaPlayer.selectTrack(track);
        String key = index == TRACK_GROUP_VIDEO ? AppConst.INSTANCE.getLOGIN_PREF_CURRENT_VIDEO_TRACK()
                : index == TRACK_GROUP_AUDIO ? AppConst.INSTANCE.getLOGIN_PREF_CURRENT_AUDIO_TRACK()
                : AppConst.INSTANCE.getLOGIN_PREF_CURRENT_SUBTITLE_TRACK();
        // Stored as text under one key per group, in the same preferences file as the font size.
        core.preferences().edit().putString(key, String.valueOf(track)).apply();
        // Choosing a subtitle track makes the subtitle text visible again.
        if (index == TRACK_GROUP_SUBTITLE) core.subtitleDisplay.setVisibility(VISIBLE);
    }

    public static void handleSeekComplete(BravovikPlayerIJKCore core, IMediaPlayer mp) {
        core.UpdateProgressTime();
    }

    public static void handleTimedText(BravovikPlayerIJKCore core, IMediaPlayer mp, IjkTimedText text) {
        // A null timed text clears the shown line.
        core.subtitleDisplay.setText(text == null ? "" : text.getText());
    }

    /**
     * Clicks on the view and its controls: the picture shows or hides the controls (or the unlock
     * button while locked), the seek buttons move 10 seconds, the popup plays the next episode now
     * or cancels it, the font size opens its dialog.
     */
    public static void handleViewClick(BravovikPlayerIJKCore core, View view) {
        // Taps on the picture: while locked, only the unlock bar shows, hiding after 3 s;
        // otherwise a tap hides visible controls or shows hidden ones for 5 s.
        if (view == core) {
            if (BravovikPlayerIJK.Companion.getLockEnabled()) {
                core.showLockUnlock();
                core.autoHideLockUnlockAfterFewSecondsMobile(3000);
            } else if (core.llPlayerHeaderFooter != null && core.llPlayerHeaderFooter.getVisibility() == VISIBLE) {
                // Cancels the pending auto-hide so it cannot fire later on controls that a new tap
                // brings back.
                core.hideShowHeaderFooterHandler.removeCallbacksAndMessages(null);
                core.hideHeaderFooter();
            } else {
                core.showHeaderFooter();
                core.autoHideAfterFewSecondsMobile(5000);
            }
        } else if (view == core.tvSeekLeft || view == core.tvSeekRight) {
            boolean forward = view == core.tvSeekRight;
            // Ten seconds in milliseconds, with seekTo turning a target below 0 into 0. Before
            // preparation the position reads 0, so a forward tap stores 10000 as the resume point.
            core.seekTo(core.getCurrentPosition() + (forward ? 10000 : -10000));
            View frame = forward ? core.flSeekRight : core.flSeekLeft;
            if (frame != null && core.transZoomIn != null) frame.startAnimation(core.transZoomIn);
            // Each seek tap keeps the controls up for another 5 s.
            core.autoHideAfterFewSecondsMobile(5000);
        } else if (view == core.cancel_autoplay) {
            core.hideAutoPlayScreen();
        } else if (view.getId() == R.id.tv_autoplay_next_episode_button || view.getId() == R.id.ll_auto_play_next_episode) {
            core.hideAutoPlayScreen();
            core.playNextEpisode();
        } else if (view.getId() == R.id.fl_sub_font_size || view == core.tvSubFontSize) {
            core.showFontSizeDialog();
        } else if (view == core.llScreenLocked) {
            // Tapping the lock bar itself only restarts its 3 s hide timer.
            core.autoHideLockUnlockAfterFewSecondsMobile(3000);
        }
    }

    /** Moves a stream that was just prepared to its resume point. */
    public static void runDelayedTask(BravovikPlayerIJKCore core, long position) {
        core.seekTo(position);
        // Zeroing the point keeps a later reopen of the same stream from jumping back to it.
        core.resumePosition = 0;
    }

    /** Keeps the times and seek bar current, once a second while playing. */
    public static void runPostedTask(BravovikPlayerIJKCore core) {
        core.UpdateProgressTime();
        // The loop ends by itself once playback stops; start() begins a new one.
        if (core.isPlaying()) core.handler.postDelayed(new CoreRunnable(core), 1000);
    }
}
