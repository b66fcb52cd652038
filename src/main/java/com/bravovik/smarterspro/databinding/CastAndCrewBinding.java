/*
 * Binds the cast_and_crew layout: a ConstraintLayout root holding a CardView, an image, an inner
 * ConstraintLayout and a name label, each exposed as a final field. inflate builds the tree and
 * defers to bind, which requires all four children and throws a NullPointerException naming the
 * first missing id.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class CastAndCrewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPlaylistIcon;

  @NonNull
  public final ConstraintLayout rlOuter;

  @NonNull
  public final TextView tvCastName;

  private CastAndCrewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivPlaylistIcon, @NonNull ConstraintLayout rlOuter,
      @NonNull TextView tvCastName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPlaylistIcon = ivPlaylistIcon;
    this.rlOuter = rlOuter;
    this.tvCastName = tvCastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastAndCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastAndCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cast_and_crew, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastAndCrewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_playlist_icon;
      ImageView ivPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistIcon == null) {
        break missingId;
      }

      id = R.id.rl_outer;
      // findChildViewById is generic, so assigning its result here inserts a cast; a view of
      // another type carrying this id would throw ClassCastException rather than trigger the
      // break.
      ConstraintLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = R.id.tv_cast_name;
      TextView tvCastName = ViewBindings.findChildViewById(rootView, id);
      if (tvCastName == null) {
        break missingId;
      }

      // All four children were found; rootView must itself be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new CastAndCrewBinding((ConstraintLayout) rootView, cardView, ivPlaylistIcon, rlOuter,
          tvCastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_cast_name, the message is the decrypted prefix followed by that id's full
    // resource name, of the form package:id/tv_cast_name.
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-78a61c76a1eaf9ebe60ad9a7c8cb4a070501b59642b9f9e79d72dc8d94116966","ScKit-b4b83976c779274d").concat(missingId));
  }
}
