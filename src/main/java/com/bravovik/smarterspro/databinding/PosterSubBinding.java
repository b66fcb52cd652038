/*
 * Holds typed references to the twelve named views of the poster_sub layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the tree from R.layout.poster_sub
 * and passes its root to bind. bind looks up each child id in a fixed order and calls the private
 * constructor only after all of them are found. A binding therefore exists only when every view
 * was present. Its fields are final, so they point at the same views for the binding's whole life.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class PosterSubBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; it is typed ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout containerLock;

  @NonNull
  public final ImageView ivAddToFav;

  @NonNull
  public final ImageView ivChannelIcon;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final ImageView ivPlaylistIcon;

  @NonNull
  public final ConstraintLayout rlOuter;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMovieNameSecondary;

  @NonNull
  public final TextView tvRating;

  private PosterSubBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout containerLock, @NonNull ImageView ivAddToFav,
      @NonNull ImageView ivChannelIcon, @NonNull ImageView ivLockIcon,
      @NonNull ImageView ivPlaylistIcon, @NonNull ConstraintLayout rlOuter,
      @NonNull View shadowBottom, @NonNull View shadowTop, @NonNull TextView tvLock,
      @NonNull TextView tvMovieNameSecondary, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerLock = containerLock;
    this.ivAddToFav = ivAddToFav;
    this.ivChannelIcon = ivChannelIcon;
    this.ivLockIcon = ivLockIcon;
    this.ivPlaylistIcon = ivPlaylistIcon;
    this.rlOuter = rlOuter;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
    this.tvLock = tvLock;
    this.tvMovieNameSecondary = tvMovieNameSecondary;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies layout params here,
    // and the addView below does the attaching. That keeps root as the layout's own root view
    // rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.poster_sub, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup skips the return and lands on the throw with id still set. For example,
    // if tv_lock and tv_rating are both absent, the lookups stop at tv_lock, and only tv_lock is
    // reported.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches below rootView and yields null when no view has the id. The
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container_lock;
      LinearLayout containerLock = ViewBindings.findChildViewById(rootView, id);
      if (containerLock == null) {
        break missingId;
      }

      id = R.id.iv_add_to_fav;
      ImageView ivAddToFav = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToFav == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon;
      ImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_icon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_playlist_icon;
      ImageView ivPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistIcon == null) {
        break missingId;
      }

      id = R.id.rl_outer;
      ConstraintLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_movie_name_secondary;
      TextView tvMovieNameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieNameSecondary == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new PosterSubBinding((ConstraintLayout) rootView, cardView, containerLock, ivAddToFav,
          ivChannelIcon, ivLockIcon, ivPlaylistIcon, rlOuter, shadowBottom, shadowTop, tvLock,
          tvMovieNameSecondary, tvRating);
    }
    // getResourceName turns the numeric id into a package:type/entry string, such as one ending in
    // id/cardView, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string returned by StringDecryptor.decrypt with the resource name
    // appended. Callers of bind see NullPointerException for any absent view.
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-c6ce07468ff5e00f4f3e7f82c576f11c465361158d60c285114e1fe9492f5a3f", "ScKit-a252e2d886b3e1e6").concat(missingId));
  }
}
