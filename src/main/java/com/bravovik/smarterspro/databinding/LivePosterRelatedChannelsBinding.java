/*
 * Holds typed references to the child views of the live_poster_related_channels layout, so callers
 * avoid repeated lookups. inflate builds the view tree and hands its root to bind; bind can also
 * be called on a tree inflated elsewhere. bind looks the children up by id in a fixed order. It
 * either returns a fully filled binding or throws, naming the first id it could not find.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class LivePosterRelatedChannelsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout containerLock;

  @NonNull
  public final FrameLayout flPoster;

  @NonNull
  public final ImageView ivAddToFav;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final ImageView ivPlaylistIcon;

  @NonNull
  public final SeekBar pbSeekbar;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rlOuter;

  @NonNull
  public final CardView shadowTop;

  @NonNull
  public final TextView tvChannelNameSecondary;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvProgramInfo;

  /**
   * Private, so every instance comes from bind and is built only after each view has been found.
   */
  private LivePosterRelatedChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout containerLock,
      @NonNull FrameLayout flPoster, @NonNull ImageView ivAddToFav, @NonNull ImageView ivLockIcon,
      @NonNull ImageView ivPlaylistIcon, @NonNull SeekBar pbSeekbar,
      @NonNull ConstraintLayout rlOuter, @NonNull CardView shadowTop,
      @NonNull TextView tvChannelNameSecondary, @NonNull TextView tvLock,
      @NonNull TextView tvProgramInfo) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.containerLock = containerLock;
    this.flPoster = flPoster;
    this.ivAddToFav = ivAddToFav;
    this.ivLockIcon = ivLockIcon;
    this.ivPlaylistIcon = ivPlaylistIcon;
    this.pbSeekbar = pbSeekbar;
    this.rlOuter = rlOuter;
    this.shadowTop = shadowTop;
    this.tvChannelNameSecondary = tvChannelNameSecondary;
    this.tvLock = tvLock;
    this.tvProgramInfo = tvProgramInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params. The caller must add getRoot() to the
   * screen itself.
   */
  @NonNull
  public static LivePosterRelatedChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the root's layout params. When attachToParent is true the root is
   * also added to that parent, so in that case parent must not be null.
   */
  @NonNull
  public static LivePosterRelatedChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the returned view is always the layout
    // root, never the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.live_poster_related_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePosterRelatedChannelsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_container;
      // If a view has this id but is of another class, the cast throws ClassCastException instead
      // of taking the missing-id path.
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.container_lock;
      ConstraintLayout containerLock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLock == null) {
        break missingId;
      }

      id = R.id.fl_poster;
      FrameLayout flPoster = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPoster == null) {
        break missingId;
      }

      id = R.id.iv_add_to_fav;
      ImageView ivAddToFav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddToFav == null) {
        break missingId;
      }

      id = R.id.iv_lock_icon;
      ImageView ivLockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_playlist_icon;
      ImageView ivPlaylistIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistIcon == null) {
        break missingId;
      }

      id = R.id.pb_seekbar;
      SeekBar pbSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (pbSeekbar == null) {
        break missingId;
      }

      // Reached only after the seven lookups above succeed. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      ConstraintLayout rlOuter = (ConstraintLayout) rootView;

      id = R.id.shadow_top;
      CardView shadowTop = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.tv_channel_name_secondary;
      TextView tvChannelNameSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNameSecondary == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_program_info;
      TextView tvProgramInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgramInfo == null) {
        break missingId;
      }

      return new LivePosterRelatedChannelsBinding((ConstraintLayout) rootView, clContainer,
          containerLock, flPoster, ivAddToFav, ivLockIcon, ivPlaylistIcon, pbSeekbar, rlOuter,
          shadowTop, tvChannelNameSecondary, tvLock, tvProgramInfo);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, if
    // iv_lock_icon is absent, the four lookups before it succeed, id stays R.id.iv_lock_icon, and
    // getResourceName yields a name ending in id/iv_lock_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the text returned by StringDecryptor.decrypt followed by that
    // resource name, so the log shows which view the layout lacks.
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-8a2855a5f6ad737da140bca2a986c1590169fedbf1f94c35a69eaf1d35b68b48", "ScKit-b2a5fb753163ae18").concat(missingId));
  }
}
