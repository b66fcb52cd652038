/*
 * Binds the settings layout to typed fields for 25 child views. These are a back ImageView,
 * LinearLayout rows with TextView value labels, eight SwitchCompat toggles and a shadow View,
 * under a FrameLayout root. The inflate methods inflate activity_settings and hand the root to
 * bind. bind finds the views in a fixed order and creates an instance only when every one exists;
 * otherwise it throws, naming the first ID it could not find.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root passed into bind, stored as a FrameLayout after the cast in bind's return statement.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llParentalControl;

  /**
   * A SwitchCompat reference only; the binding registers no listeners and sets no checked state,
   * so any behaviour is attached elsewhere after binding.
   */
  @NonNull
  public final SwitchCompat switchTurnOff;

  @NonNull
  public final LinearLayout llChangePin;

  @NonNull
  public final TextView tvPlayerSettingsTitle;

  @NonNull
  public final LinearLayout llPlayerSettings;

  @NonNull
  public final SwitchCompat switchPicInPic;

  @NonNull
  public final SwitchCompat switchAutoPlayEpisode;

  /**
   * A row and its value label are bound as separate fields. Changing the text means writing
   * tvAutoPlaySeconds, not the row.
   */
  @NonNull
  public final LinearLayout llAutoPlaySeconds;

  @NonNull
  public final TextView tvAutoPlaySeconds;

  @NonNull
  public final SwitchCompat switchActiveSubtitles;

  @NonNull
  public final SwitchCompat switchOpensles;

  @NonNull
  public final SwitchCompat switchOpengl;

  @NonNull
  public final SwitchCompat switchNetworkSpeed;

  @NonNull
  public final LinearLayout llBufferSize;

  @NonNull
  public final TextView tvBufferSize;

  @NonNull
  public final SwitchCompat switchAutoClearCache;

  @NonNull
  public final LinearLayout llTimeFormat;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final LinearLayout llEpg;

  @NonNull
  public final LinearLayout llClearContinueWatching;

  @NonNull
  public final TextView tvContinueWatchingCount;

  /**
   * Plain View type, so the layout can use any view class under view_dialog_shadow.
   */
  @NonNull
  public final View viewDialogShadow;

  /**
   * Private, so only bind can build an instance, after checking every argument for null. Eight of
   * the parameters are SwitchCompat. Reordering those in bind's call would still compile but would
   * attach each field to the wrong switch.
   */
  private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llParentalControl, @NonNull SwitchCompat switchTurnOff, @NonNull LinearLayout llChangePin, @NonNull TextView tvPlayerSettingsTitle, @NonNull LinearLayout llPlayerSettings, @NonNull SwitchCompat switchPicInPic, @NonNull SwitchCompat switchAutoPlayEpisode, @NonNull LinearLayout llAutoPlaySeconds, @NonNull TextView tvAutoPlaySeconds, @NonNull SwitchCompat switchActiveSubtitles, @NonNull SwitchCompat switchOpensles, @NonNull SwitchCompat switchOpengl, @NonNull SwitchCompat switchNetworkSpeed, @NonNull LinearLayout llBufferSize, @NonNull TextView tvBufferSize, @NonNull SwitchCompat switchAutoClearCache, @NonNull LinearLayout llTimeFormat, @NonNull TextView tvTimeFormat, @NonNull LinearLayout llLanguage, @NonNull TextView tvLanguage, @NonNull LinearLayout llEpg, @NonNull LinearLayout llClearContinueWatching, @NonNull TextView tvContinueWatchingCount, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llParentalControl = llParentalControl;
    this.switchTurnOff = switchTurnOff;
    this.llChangePin = llChangePin;
    this.tvPlayerSettingsTitle = tvPlayerSettingsTitle;
    this.llPlayerSettings = llPlayerSettings;
    this.switchPicInPic = switchPicInPic;
    this.switchAutoPlayEpisode = switchAutoPlayEpisode;
    this.llAutoPlaySeconds = llAutoPlaySeconds;
    this.tvAutoPlaySeconds = tvAutoPlaySeconds;
    this.switchActiveSubtitles = switchActiveSubtitles;
    this.switchOpensles = switchOpensles;
    this.switchOpengl = switchOpengl;
    this.switchNetworkSpeed = switchNetworkSpeed;
    this.llBufferSize = llBufferSize;
    this.tvBufferSize = tvBufferSize;
    this.switchAutoClearCache = switchAutoClearCache;
    this.llTimeFormat = llTimeFormat;
    this.tvTimeFormat = tvTimeFormat;
    this.llLanguage = llLanguage;
    this.tvLanguage = tvLanguage;
    this.llEpg = llEpg;
    this.llClearContinueWatching = llClearContinueWatching;
    this.tvContinueWatchingCount = tvContinueWatchingCount;
    this.viewDialogShadow = viewDialogShadow;
  }

  /**
   * Returns the FrameLayout root unchanged. Callers get a FrameLayout rather than the plain View
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching. The root's layout_ attributes are
   * then not applied, because there is no container to resolve them against.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens separately below,
   * so bind always receives the layout root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A null parent with attachToParent true throws NullPointerException on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the 25 IDs in declaration order, keeping the current one in id, so the catch-all code
   * after the block knows which lookup failed. Any null result skips every later lookup.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_parental_control;
      LinearLayout llParentalControl = ViewBindings.findChildViewById(rootView, id);
      if (llParentalControl == null) {
        break missingId;
      }

      // Must be a SwitchCompat in the layout. A platform Switch or CheckBox under this ID would
      // pass the lookup but fail the implicit cast with ClassCastException.
      id = R.id.switch_turn_off;
      SwitchCompat switchTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchTurnOff == null) {
        break missingId;
      }

      id = R.id.ll_change_pin;
      LinearLayout llChangePin = ViewBindings.findChildViewById(rootView, id);
      if (llChangePin == null) {
        break missingId;
      }

      id = R.id.tv_player_settings_title;
      TextView tvPlayerSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSettingsTitle == null) {
        break missingId;
      }

      id = R.id.ll_player_settings;
      LinearLayout llPlayerSettings = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerSettings == null) {
        break missingId;
      }

      id = R.id.switch_pic_in_pic;
      SwitchCompat switchPicInPic = ViewBindings.findChildViewById(rootView, id);
      if (switchPicInPic == null) {
        break missingId;
      }

      id = R.id.switch_auto_play_episode;
      SwitchCompat switchAutoPlayEpisode = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlayEpisode == null) {
        break missingId;
      }

      id = R.id.ll_auto_play_seconds;
      LinearLayout llAutoPlaySeconds = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPlaySeconds == null) {
        break missingId;
      }

      id = R.id.tv_auto_play_seconds;
      TextView tvAutoPlaySeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPlaySeconds == null) {
        break missingId;
      }

      id = R.id.switch_active_subtitles;
      SwitchCompat switchActiveSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveSubtitles == null) {
        break missingId;
      }

      id = R.id.switch_opensles;
      SwitchCompat switchOpensles = ViewBindings.findChildViewById(rootView, id);
      if (switchOpensles == null) {
        break missingId;
      }

      id = R.id.switch_opengl;
      SwitchCompat switchOpengl = ViewBindings.findChildViewById(rootView, id);
      if (switchOpengl == null) {
        break missingId;
      }

      id = R.id.switch_network_speed;
      SwitchCompat switchNetworkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (switchNetworkSpeed == null) {
        break missingId;
      }

      id = R.id.ll_buffer_size;
      LinearLayout llBufferSize = ViewBindings.findChildViewById(rootView, id);
      if (llBufferSize == null) {
        break missingId;
      }

      id = R.id.tv_buffer_size;
      TextView tvBufferSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferSize == null) {
        break missingId;
      }

      id = R.id.switch_auto_clear_cache;
      SwitchCompat switchAutoClearCache = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoClearCache == null) {
        break missingId;
      }

      id = R.id.ll_time_format;
      LinearLayout llTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_time_format;
      TextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      LinearLayout llEpg = ViewBindings.findChildViewById(rootView, id);
      if (llEpg == null) {
        break missingId;
      }

      id = R.id.ll_clear_continue_watching;
      LinearLayout llClearContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (llClearContinueWatching == null) {
        break missingId;
      }

      // The count label is bound separately from its row llClearContinueWatching, so updating the
      // displayed count touches only this TextView.
      id = R.id.tv_continue_watching_count;
      TextView tvContinueWatchingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWatchingCount == null) {
        break missingId;
      }

      id = R.id.view_dialog_shadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Runs only when all 25 lookups succeeded. The FrameLayout cast happens here, so a root of
      // another type that still contains every ID throws ClassCastException at this point.
      return new ActivitySettingsBinding((FrameLayout) rootView, ivBack, llParentalControl, switchTurnOff, llChangePin, tvPlayerSettingsTitle, llPlayerSettings, switchPicInPic, switchAutoPlayEpisode, llAutoPlaySeconds, tvAutoPlaySeconds, switchActiveSubtitles, switchOpensles, switchOpengl, switchNetworkSpeed, llBufferSize, tvBufferSize, switchAutoClearCache, llTimeFormat, tvTimeFormat, llLanguage, tvLanguage, llEpg, llClearContinueWatching, tvContinueWatchingCount, viewDialogShadow);
    }
    // For example, if only ll_epg is absent from the layout, the first 21 lookups succeed, id is
    // left as R.id.ll_epg, and the message reads Missing required view with ID: followed by
    // package:id/ll_epg.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name; no partially filled binding ever escapes
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
