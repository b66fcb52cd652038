/*
 * Gives typed access to each child of the live_poster_sub_see_all layout through final fields,
 * plus the root through getRoot. Construction runs through bind, which inflate calls after
 * building the tree. bind also accepts a tree the caller already inflated. bind resolves twelve
 * ids one after another and returns a binding only if every one is found; otherwise it throws with
 * the first absent id's resource name. No field is reassigned after construction.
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

public final class LivePosterSubSeeAllBinding {
  /**
   * Root of the bound tree, returned by getRoot and identical to rlOuter.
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
   * Filled by casting the root in bind, not by an id lookup, so it names the same object as the
   * root.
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
   * Private so that instances exist only through bind, which passes no null view.
   */
  private LivePosterSubSeeAllBinding(@NonNull ConstraintLayout rootView,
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
   * Shorthand for inflating with no parent and no attach. The root has no parent layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LivePosterSubSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   * A non-null parent also shapes the root's layout params.
   */
  @NonNull
  public static LivePosterSubSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root. That root is
    // what bind expects and what gets added to parent next.
    View root = inflater.inflate(R.layout.live_poster_sub_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws; a partly bound result never reaches the
    // caller.
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching. That way the code after the block knows
   * which view was missing when a check breaks out.
   */
  @NonNull
  public static LivePosterSubSeeAllBinding bind(@NonNull View rootView) {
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

      // Only executed once the lookups from cl_container through pb_seekbar have all succeeded. A
      // root that is not a ConstraintLayout throws ClassCastException here.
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

      // Reached only when all twelve lookups returned a view. The root is cast again for the
      // private field, giving the same object as rlOuter.
      return new LivePosterSubSeeAllBinding((ConstraintLayout) rootView, clContainer, containerLock,
          flPoster, ivAddToFav, ivLockIcon, ivPlaylistIcon, pbSeekbar, rlOuter, shadowTop,
          tvChannelNameSecondary, tvLock, tvProgramInfo, tvSeeAll);
    }
    // For example, if pb_seekbar is absent, the six lookups before it succeed, the rlOuter cast is
    // never reached, and id keeps R.id.pb_seekbar for getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the text returned by StringDecryptor.decrypt with the missing view's
    // resource name.
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-fbfa68357548d06169eed6757f53a244ca53156d86df019d572f4389635709c2", "ScKit-b6f6a1867f3b355a").concat(missingId));
  }
}
