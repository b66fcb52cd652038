/*
 * Holds typed references to every view of the bravovik_player_ijk_vod_series layout so player code
 * can reach them without repeated id lookups. Callers get an instance from inflate, which inflates
 * the layout and passes the root to bind, or they call bind directly on a root inflated elsewhere.
 * bind resolves each required id in a fixed order and wraps the two included sub-layouts in their
 * own binding objects. Only after that does it call the private constructor, so no field of a
 * returned instance is null. If any id is absent, bind throws a NullPointerException naming the
 * first missing resource and returns nothing.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;
import com.bravovik.smarterspro.player.BravovikPlayerIJKCore;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the tree it
 * was built from. Binding a freshly inflated tree needs a new instance from bind or inflate.
 */
public final class BravovikPlayerIjkVodSeriesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * after bind has cast it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's own BravovikPlayerIJKCore, so the layout must declare that class, or a
   * subclass, at m_video_view. A plain view there makes the generic lookup in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final BravovikPlayerIJKCore mVideoView;

  @NonNull
  public final TableLayout hudView;

  /**
   * This field is a ProgressBar, whatever its name suggests. bind casts the view found at
   * m_buffer_load_layout to that type.
   */
  @NonNull
  public final ProgressBar mBufferLoadLayout;

  @NonNull
  public final ProgressBar appVideoLoading;

  @NonNull
  public final LinearLayout appVideoStatus;

  @NonNull
  public final TextView appVideoStatusText;

  @NonNull
  public final LinearLayout llPlayerHeaderFooter;

  @NonNull
  public final LinearLayout llBackClick;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final ImageView ivNetworkSpeed;

  @NonNull
  public final TextView tvNetworkSpeed;

  @NonNull
  public final LinearLayout llAudioSubtitleSettingsClick;

  @NonNull
  public final ImageView ivAudioSubtitleTrack;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final SeekBar hpSeekbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final LinearLayout llMoviesSeriesBottom;

  @NonNull
  public final LinearLayout llEpisodes;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llPlaybackSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final LinearLayout llNextEpisode;

  @NonNull
  public final LinearLayout llHpLockClick;

  /**
   * Declared as a TextView, not an ImageView, so the element with this id must be a TextView or
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final TextView ivHpPlayFromBeginning;

  @NonNull
  public final LinearLayout llLiveBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCurrentProgram;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvNextProgram;

  @NonNull
  public final TextView tvNextProgramTime;

  @NonNull
  public final LinearLayout llPausePlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final TextView tvSeekLeft;

  @NonNull
  public final TextView tvSeekRight;

  /**
   * Holds a nested binding rather than a raw view. bind finds the included root by id and passes
   * it to AutoPlayPopupLayoutBinding.bind, so the children of that include are reached through
   * this object.
   */
  @NonNull
  public final AutoPlayPopupLayoutBinding autoPlayPopupLayout;

  /**
   * Like autoPlayPopupLayout, this is a nested binding created from the view found at
   * subtitle_layout.
   */
  @NonNull
  public final HpSubtitleLayoutBinding subtitleLayout;

  @NonNull
  public final FrameLayout flSeekLeft;

  @NonNull
  public final TextView tvSeekCountLeft;

  @NonNull
  public final FrameLayout flSeekRight;

  @NonNull
  public final TextView tvSeekCountRight;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final LinearLayout llScreenLocked;

  /**
   * Typed TextView, so the element at iv_unlock_button must be a TextView or subclass.
   */
  @NonNull
  public final TextView ivUnlockButton;

  @NonNull
  public final RelativeLayout rlMoviePosterBox;

  @NonNull
  public final ImageView ivMoviePosterBox;

  @NonNull
  public final ImageView ivMovieTitleImage;

  @NonNull
  public final RelativeLayout rlEpisodesBox;

  /**
   * Typed TextView; the lookup at iv_back_episodes casts to that class.
   */
  @NonNull
  public final TextView ivBackEpisodes;

  @NonNull
  public final TextView tvCurrentSeason;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RelativeLayout rlSettingsBox;

  /**
   * Typed TextView; the lookup at iv_back_settings casts to that class.
   */
  @NonNull
  public final TextView ivBackSettings;

  /**
   * Typed only as View, so any widget class at view_dialog_shadow passes the lookup. Without a
   * cast, only View methods are available on it.
   */
  @NonNull
  public final View viewDialogShadow;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The parameter order (root, the two nested bindings, then the views) differs from the field
   * declaration order. A new view must therefore go in the matching position in both this
   * signature and the call at the end of bind.
   */
  private BravovikPlayerIjkVodSeriesBinding(@NonNull FrameLayout rootView, @NonNull AutoPlayPopupLayoutBinding autoPlayPopupLayout, @NonNull HpSubtitleLayoutBinding subtitleLayout, @NonNull BravovikPlayerIJKCore mVideoView, @NonNull TableLayout hudView, @NonNull ProgressBar mBufferLoadLayout, @NonNull ProgressBar appVideoLoading, @NonNull LinearLayout appVideoStatus, @NonNull TextView appVideoStatusText, @NonNull LinearLayout llPlayerHeaderFooter, @NonNull LinearLayout llBackClick, @NonNull ImageView ivBack, @NonNull TextView tvEpisodeName, @NonNull ImageView ivNetworkSpeed, @NonNull TextView tvNetworkSpeed, @NonNull LinearLayout llAudioSubtitleSettingsClick, @NonNull ImageView ivAudioSubtitleTrack, @NonNull TextView tvStartTime, @NonNull SeekBar hpSeekbar, @NonNull TextView tvEndTime, @NonNull LinearLayout llMoviesSeriesBottom, @NonNull LinearLayout llEpisodes, @NonNull LinearLayout llCrop, @NonNull LinearLayout llPlaybackSpeed, @NonNull TextView tvSpeed, @NonNull LinearLayout llNextEpisode, @NonNull LinearLayout llHpLockClick, @NonNull TextView ivHpPlayFromBeginning, @NonNull LinearLayout llLiveBottom, @NonNull ProgressBar progressBar, @NonNull TextView tvCurrentProgram, @NonNull TextView tvCurrentTime, @NonNull TextView tvNextProgram, @NonNull TextView tvNextProgramTime, @NonNull LinearLayout llPausePlay, @NonNull ImageView ivPlay, @NonNull ImageView ivPause, @NonNull TextView tvSeekLeft, @NonNull TextView tvSeekRight, @NonNull FrameLayout flSeekLeft, @NonNull TextView tvSeekCountLeft, @NonNull FrameLayout flSeekRight, @NonNull TextView tvSeekCountRight, @NonNull LinearLayout llBrightness, @NonNull SeekBar sbBrightness, @NonNull TextView tvBrightness, @NonNull LinearLayout llVolume, @NonNull SeekBar sbVolume, @NonNull TextView tvVolume, @NonNull LinearLayout llScreenLocked, @NonNull TextView ivUnlockButton, @NonNull RelativeLayout rlMoviePosterBox, @NonNull ImageView ivMoviePosterBox, @NonNull ImageView ivMovieTitleImage, @NonNull RelativeLayout rlEpisodesBox, @NonNull TextView ivBackEpisodes, @NonNull TextView tvCurrentSeason, @NonNull TextView tvEpisodes, @NonNull RecyclerView rvEpisodes, @NonNull RelativeLayout rlSettingsBox, @NonNull TextView ivBackSettings, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.autoPlayPopupLayout = autoPlayPopupLayout;
    this.subtitleLayout = subtitleLayout;
    this.mVideoView = mVideoView;
    this.hudView = hudView;
    this.mBufferLoadLayout = mBufferLoadLayout;
    this.appVideoLoading = appVideoLoading;
    this.appVideoStatus = appVideoStatus;
    this.appVideoStatusText = appVideoStatusText;
    this.llPlayerHeaderFooter = llPlayerHeaderFooter;
    this.llBackClick = llBackClick;
    this.ivBack = ivBack;
    this.tvEpisodeName = tvEpisodeName;
    this.ivNetworkSpeed = ivNetworkSpeed;
    this.tvNetworkSpeed = tvNetworkSpeed;
    this.llAudioSubtitleSettingsClick = llAudioSubtitleSettingsClick;
    this.ivAudioSubtitleTrack = ivAudioSubtitleTrack;
    this.tvStartTime = tvStartTime;
    this.hpSeekbar = hpSeekbar;
    this.tvEndTime = tvEndTime;
    this.llMoviesSeriesBottom = llMoviesSeriesBottom;
    this.llEpisodes = llEpisodes;
    this.llCrop = llCrop;
    this.llPlaybackSpeed = llPlaybackSpeed;
    this.tvSpeed = tvSpeed;
    this.llNextEpisode = llNextEpisode;
    this.llHpLockClick = llHpLockClick;
    this.ivHpPlayFromBeginning = ivHpPlayFromBeginning;
    this.llLiveBottom = llLiveBottom;
    this.progressBar = progressBar;
    this.tvCurrentProgram = tvCurrentProgram;
    this.tvCurrentTime = tvCurrentTime;
    this.tvNextProgram = tvNextProgram;
    this.tvNextProgramTime = tvNextProgramTime;
    this.llPausePlay = llPausePlay;
    this.ivPlay = ivPlay;
    this.ivPause = ivPause;
    this.tvSeekLeft = tvSeekLeft;
    this.tvSeekRight = tvSeekRight;
    this.flSeekLeft = flSeekLeft;
    this.tvSeekCountLeft = tvSeekCountLeft;
    this.flSeekRight = flSeekRight;
    this.tvSeekCountRight = tvSeekCountRight;
    this.llBrightness = llBrightness;
    this.sbBrightness = sbBrightness;
    this.tvBrightness = tvBrightness;
    this.llVolume = llVolume;
    this.sbVolume = sbVolume;
    this.tvVolume = tvVolume;
    this.llScreenLocked = llScreenLocked;
    this.ivUnlockButton = ivUnlockButton;
    this.rlMoviePosterBox = rlMoviePosterBox;
    this.ivMoviePosterBox = ivMoviePosterBox;
    this.ivMovieTitleImage = ivMovieTitleImage;
    this.rlEpisodesBox = rlEpisodesBox;
    this.ivBackEpisodes = ivBackEpisodes;
    this.tvCurrentSeason = tvCurrentSeason;
    this.tvEpisodes = tvEpisodes;
    this.rvEpisodes = rvEpisodes;
    this.rlSettingsBox = rlSettingsBox;
    this.ivBackSettings = ivBackSettings;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the view to install as activity or fragment content. The
    // FrameLayout return type narrows the View declared by the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static BravovikPlayerIjkVodSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false. The inflated root therefore gets no
    // LayoutParams from a parent and is not added anywhere, and the caller must attach it, for
    // example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravovikPlayerIjkVodSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is requested. The
    // parent only supplies LayoutParams for the root's layout attributes, and the explicit addView
    // below does the attaching. Inflating with attachToRoot true would return the parent instead
    // of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.bravovik_player_ijk_vod_series, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws a NullPointerException. The
      // nullable parent may be omitted only when attachToParent is false.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown even though the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static BravovikPlayerIjkVodSeriesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id of
    // the lookup that failed, which the error path reports.
    int id;
    // The labeled block acts as a forward jump. Each null check breaks out to the error path, and
    // only a run in which every lookup succeeds reaches the return at the end of the block.
    missingId: {
      id = R.id.auto_play_popup_layout;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none carries the id. Its generic result is cast to the declared local type, so a view of
      // the wrong class throws ClassCastException instead of breaking to the error path.
      View autoPlayPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayPopupLayout == null) {
        break missingId;
      }
      // The included sub-layout is bound at once, before later ids are checked. If this nested
      // bind throws, its exception propagates from here and no later lookup runs.
      AutoPlayPopupLayoutBinding binding_autoPlayPopupLayout = AutoPlayPopupLayoutBinding.bind(autoPlayPopupLayout);

      id = R.id.subtitle_layout;
      View subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }
      HpSubtitleLayoutBinding binding_subtitleLayout = HpSubtitleLayoutBinding.bind(subtitleLayout);

      // The order of these lookups decides which id is reported when several are absent. For
      // example, if both hud_view and tv_speed are missing, the message names hud_view, because it
      // is checked first.
      id = R.id.m_video_view;
      BravovikPlayerIJKCore mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.hud_view;
      TableLayout hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.m_buffer_load_layout;
      ProgressBar mBufferLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBufferLoadLayout == null) {
        break missingId;
      }

      id = R.id.app_video_loading;
      ProgressBar appVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (appVideoLoading == null) {
        break missingId;
      }

      id = R.id.app_video_status;
      LinearLayout appVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (appVideoStatus == null) {
        break missingId;
      }

      id = R.id.app_video_status_text;
      TextView appVideoStatusText = ViewBindings.findChildViewById(rootView, id);
      if (appVideoStatusText == null) {
        break missingId;
      }

      id = R.id.ll_player_header_footer;
      LinearLayout llPlayerHeaderFooter = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerHeaderFooter == null) {
        break missingId;
      }

      id = R.id.ll_back_click;
      LinearLayout llBackClick = ViewBindings.findChildViewById(rootView, id);
      if (llBackClick == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.iv_network_speed;
      ImageView ivNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkSpeed == null) {
        break missingId;
      }

      id = R.id.tv_network_speed;
      TextView tvNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSpeed == null) {
        break missingId;
      }

      id = R.id.ll_audio_subtitle_settings_click;
      LinearLayout llAudioSubtitleSettingsClick = ViewBindings.findChildViewById(rootView, id);
      if (llAudioSubtitleSettingsClick == null) {
        break missingId;
      }

      id = R.id.iv_audio_subtitle_track;
      ImageView ivAudioSubtitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioSubtitleTrack == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.hp_seekbar;
      SeekBar hpSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (hpSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.ll_movies_series_bottom;
      LinearLayout llMoviesSeriesBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMoviesSeriesBottom == null) {
        break missingId;
      }

      id = R.id.ll_episodes;
      LinearLayout llEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (llEpisodes == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_playback_speed;
      LinearLayout llPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.ll_next_episode;
      LinearLayout llNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llNextEpisode == null) {
        break missingId;
      }

      id = R.id.ll_hp_lock_click;
      LinearLayout llHpLockClick = ViewBindings.findChildViewById(rootView, id);
      if (llHpLockClick == null) {
        break missingId;
      }

      id = R.id.iv_hp_play_from_beginning;
      TextView ivHpPlayFromBeginning = ViewBindings.findChildViewById(rootView, id);
      if (ivHpPlayFromBeginning == null) {
        break missingId;
      }

      id = R.id.ll_live_bottom;
      LinearLayout llLiveBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLiveBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_current_program;
      TextView tvCurrentProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgram == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_next_program;
      TextView tvNextProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvNextProgram == null) {
        break missingId;
      }

      id = R.id.tv_next_program_time;
      TextView tvNextProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextProgramTime == null) {
        break missingId;
      }

      id = R.id.ll_pause_play;
      LinearLayout llPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (llPausePlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.tv_seek_left;
      TextView tvSeekLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekLeft == null) {
        break missingId;
      }

      id = R.id.tv_seek_right;
      TextView tvSeekRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekRight == null) {
        break missingId;
      }

      id = R.id.fl_seek_left;
      FrameLayout flSeekLeft = ViewBindings.findChildViewById(rootView, id);
      if (flSeekLeft == null) {
        break missingId;
      }

      id = R.id.tv_seek_count_left;
      TextView tvSeekCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekCountLeft == null) {
        break missingId;
      }

      id = R.id.fl_seek_right;
      FrameLayout flSeekRight = ViewBindings.findChildViewById(rootView, id);
      if (flSeekRight == null) {
        break missingId;
      }

      id = R.id.tv_seek_count_right;
      TextView tvSeekCountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekCountRight == null) {
        break missingId;
      }

      id = R.id.ll_brightness;
      LinearLayout llBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llBrightness == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.ll_screen_locked;
      LinearLayout llScreenLocked = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLocked == null) {
        break missingId;
      }

      id = R.id.iv_unlock_button;
      TextView ivUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockButton == null) {
        break missingId;
      }

      id = R.id.rl_movie_poster_box;
      RelativeLayout rlMoviePosterBox = ViewBindings.findChildViewById(rootView, id);
      if (rlMoviePosterBox == null) {
        break missingId;
      }

      id = R.id.iv_movie_poster_box;
      ImageView ivMoviePosterBox = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviePosterBox == null) {
        break missingId;
      }

      id = R.id.iv_movie_title_image;
      ImageView ivMovieTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieTitleImage == null) {
        break missingId;
      }

      id = R.id.rl_episodes_box;
      RelativeLayout rlEpisodesBox = ViewBindings.findChildViewById(rootView, id);
      if (rlEpisodesBox == null) {
        break missingId;
      }

      id = R.id.iv_back_episodes;
      TextView ivBackEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (ivBackEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_current_season;
      TextView tvCurrentSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSeason == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.rl_settings_box;
      RelativeLayout rlSettingsBox = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsBox == null) {
        break missingId;
      }

      id = R.id.iv_back_settings;
      TextView ivBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSettings == null) {
        break missingId;
      }

      // This is the last required id, so reaching the return below means all 61 lookups, the two
      // nested bindings included, found a view.
      id = R.id.view_dialog_shadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is not checked by the block above. If the layout's top
      // element is some other class, this throws ClassCastException rather than the missing-id
      // error. Arguments follow the constructor's parameter order, not the field order.
      return new BravovikPlayerIjkVodSeriesBinding((FrameLayout) rootView, binding_autoPlayPopupLayout, binding_subtitleLayout, mVideoView, hudView, mBufferLoadLayout, appVideoLoading, appVideoStatus, appVideoStatusText, llPlayerHeaderFooter, llBackClick, ivBack, tvEpisodeName, ivNetworkSpeed, tvNetworkSpeed, llAudioSubtitleSettingsClick, ivAudioSubtitleTrack, tvStartTime, hpSeekbar, tvEndTime, llMoviesSeriesBottom, llEpisodes, llCrop, llPlaybackSpeed, tvSpeed, llNextEpisode, llHpLockClick, ivHpPlayFromBeginning, llLiveBottom, progressBar, tvCurrentProgram, tvCurrentTime, tvNextProgram, tvNextProgramTime, llPausePlay, ivPlay, ivPause, tvSeekLeft, tvSeekRight, flSeekLeft, tvSeekCountLeft, flSeekRight, tvSeekCountRight, llBrightness, sbBrightness, tvBrightness, llVolume, sbVolume, tvVolume, llScreenLocked, ivUnlockButton, rlMoviePosterBox, ivMoviePosterBox, ivMovieTitleImage, rlEpisodesBox, ivBackEpisodes, tvCurrentSeason, tvEpisodes, rvEpisodes, rlSettingsBox, ivBackSettings, viewDialogShadow);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, and throws Resources.NotFoundException itself if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built binding is returned. For example, an absent hud_view yields a message
    // ending in id/hud_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
