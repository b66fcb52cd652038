/*
 * Gives typed access to the nine identified views of auto_play_popup_layout: a RelativeLayout root
 * holding next-episode and play controls, a cancel label and a seconds-left text. Callers get an
 * instance either by inflating the layout or by binding a root that is already inflated; both
 * paths go through bind, which looks up every child id in a fixed order. The constructor runs only
 * after all lookups succeed, so every public field of a returned binding is non-null.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class AutoPlayPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelAutoplay;

  @NonNull
  public final ImageView ivNextEpisode;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llAutoPlayNextEpisode;

  @NonNull
  public final LinearLayout llPlayButtonMainLayout;

  @NonNull
  public final LinearLayout llSeasonButtonMainLayout;

  @NonNull
  public final RelativeLayout rlNextEpisode;

  @NonNull
  public final TextView tvAutoplayNextEpisodeButton;

  @NonNull
  public final TextView tvSecondsLeft;

  private AutoPlayPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelAutoplay, @NonNull ImageView ivNextEpisode,
      @NonNull ImageView ivPlayIcon, @NonNull LinearLayout llAutoPlayNextEpisode,
      @NonNull LinearLayout llPlayButtonMainLayout, @NonNull LinearLayout llSeasonButtonMainLayout,
      @NonNull RelativeLayout rlNextEpisode, @NonNull TextView tvAutoplayNextEpisodeButton,
      @NonNull TextView tvSecondsLeft) {
    this.rootView = rootView;
    this.cancelAutoplay = cancelAutoplay;
    this.ivNextEpisode = ivNextEpisode;
    this.ivPlayIcon = ivPlayIcon;
    this.llAutoPlayNextEpisode = llAutoPlayNextEpisode;
    this.llPlayButtonMainLayout = llPlayButtonMainLayout;
    this.llSeasonButtonMainLayout = llSeasonButtonMainLayout;
    this.rlNextEpisode = rlNextEpisode;
    this.tvAutoplayNextEpisodeButton = tvAutoplayNextEpisodeButton;
    this.tvSecondsLeft = tvSecondsLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPlayPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the popup detached, leaving it to the caller where its root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoPlayPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params made by the parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.auto_play_popup_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPlayPopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // cancel_autoplay is checked first; if it and any later child are both missing, only
      // cancel_autoplay is reported.
      id = R.id.cancel_autoplay;
      TextView cancelAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (cancelAutoplay == null) {
        break missingId;
      }

      id = R.id.iv_next_episode;
      ImageView ivNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivNextEpisode == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ll_auto_play_next_episode;
      LinearLayout llAutoPlayNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPlayNextEpisode == null) {
        break missingId;
      }

      id = R.id.ll_play_button_main_layout;
      LinearLayout llPlayButtonMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlayButtonMainLayout == null) {
        break missingId;
      }

      id = R.id.ll_season_button_main_layout;
      LinearLayout llSeasonButtonMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSeasonButtonMainLayout == null) {
        break missingId;
      }

      id = R.id.rl_next_episode;
      RelativeLayout rlNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rlNextEpisode == null) {
        break missingId;
      }

      id = R.id.tv_autoplay_next_episode_button;
      TextView tvAutoplayNextEpisodeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoplayNextEpisodeButton == null) {
        break missingId;
      }

      id = R.id.tv_seconds_left;
      TextView tvSecondsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsLeft == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast requires rootView to be a
      // RelativeLayout.
      return new AutoPlayPopupLayoutBinding((RelativeLayout) rootView, cancelAutoplay, ivNextEpisode,
          ivPlayIcon, llAutoPlayNextEpisode, llPlayButtonMainLayout, llSeasonButtonMainLayout,
          rlNextEpisode, tvAutoplayNextEpisodeButton, tvSecondsLeft);
    }
    // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // rather than the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the output of StringDecryptor.decrypt on two constant arguments with
    // the resource name appended directly.
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-a52af306d822f9956269bdefc139800241d92047d5b66cd9f0ba4806ed2bae0b","ScKit-c6e114d97aeb0142").concat(missingId));
  }
}
