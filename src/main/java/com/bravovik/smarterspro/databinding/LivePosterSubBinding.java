/*
 * Binds the live_poster_sub layout to typed final fields, one per child view plus the root. A
 * caller uses inflate to build the layout from resources, or bind on an existing tree, and then
 * reads the fields directly. bind checks twelve ids in sequence and stops at the first one that is
 * absent. It throws with that id's resource name, so no binding is ever returned for a partial
 * layout. The references never change after construction.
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

public final class LivePosterSubBinding {
  /**
   * The outermost ConstraintLayout of the layout, exposed through getRoot; rlOuter refers to the
   * same view.
   */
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
   * Set from the root cast rather than from a lookup, so it cannot be absent once the root itself
   * is a ConstraintLayout.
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

  @NonNull
  public final TextView tvSeeAll;

  /**
   * Only bind calls this, and only once all twelve lookups have returned views.
   */
  private LivePosterSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout containerLock,
      @NonNull FrameLayout flPoster, @NonNull ImageView ivAddToFav, @NonNull ImageView ivLockIcon,
      @NonNull ImageView ivPlaylistIcon, @NonNull SeekBar pbSeekbar,
      @NonNull ConstraintLayout rlOuter, @NonNull CardView shadowTop,
      @NonNull TextView tvChannelNameSecondary, @NonNull TextView tvLock,
      @NonNull TextView tvProgramInfo, @NonNull TextView tvSeeAll) {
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
    this.tvSeeAll = tvSeeAll;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must insert getRoot() into its own
   * hierarchy.
   */
  @NonNull
  public static LivePosterSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root layout params suited to that parent. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static LivePosterSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root rather than the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.live_poster_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The casts assume the layout types. A found view of a different class throws
   * ClassCastException, while an absent one leads to the NullPointerException below.
   */
  @NonNull
  public static LivePosterSubBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_container;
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

      // This cast happens only after the first seven lookups succeed. If one of those fails, a
      // root of the wrong type goes unnoticed, because the missing-id error is thrown first.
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

      id = R.id.tv_see_all;
      TextView tvSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // All twelve lookups succeeded here. For example, if tv_see_all were absent, the eleven
      // earlier lookups would succeed and control would leave the block at the last check instead
      // of reaching this line.
      return new LivePosterSubBinding((ConstraintLayout) rootView, clContainer, containerLock,
          flPoster, ivAddToFav, ivLockIcon, ivPlaylistIcon, pbSeekbar, rlOuter, shadowTop,
          tvChannelNameSecondary, tvLock, tvProgramInfo, tvSeeAll);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable name such as
    // package:id/tv_see_all.
    String missingId = rootView.getResources().getResourceName(id);
    // The text from StringDecryptor.decrypt is prefixed to the resource name to form the exception
    // message.
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-78fa28ed116460ec0e266cd5fcf82f8906182bcd2eca09b9edf3d1b27052f182", "ScKit-5ad50fb7f040f889").concat(missingId));
  }
}
