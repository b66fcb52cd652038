/*
 * Binds the activity_import_data layout: a FrameLayout root holding two ImageViews, a
 * CircularSeekBar from the circularseekbar library, a TextView and a plain View. bind looks up the
 * five children in order and throws a NullPointerException naming the first missing id, so a
 * caller never receives a partly filled binding.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;
import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class ActivityImportDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as the library's CircularSeekBar, so the layout must declare that class or a subclass
   * under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final ImageView ivMoviesSeriesIcon;

  @NonNull
  public final TextView tvMoviesSeries;

  @NonNull
  public final View viewDialogShadow;

  /**
   * Private; every argument has already been checked as non-null by bind.
   */
  private ActivityImportDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo, @NonNull CircularSeekBar circularSeekBar, @NonNull ImageView ivMoviesSeriesIcon, @NonNull TextView tvMoviesSeries, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.circularSeekBar = circularSeekBar;
    this.ivMoviesSeriesIcon = ivMoviesSeriesIcon;
    this.tvMoviesSeries = tvMoviesSeries;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params here; addView attaches it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_import_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportDataBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, which is what the exception reports after a break.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.circular_seek_bar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_movies_series_icon;
      ImageView ivMoviesSeriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoviesSeriesIcon == null) {
        break missingId;
      }

      id = R.id.tv_movies_series;
      TextView tvMoviesSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvMoviesSeries == null) {
        break missingId;
      }

      id = R.id.view_dialog_shadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root must be a FrameLayout for the cast.
      return new ActivityImportDataBinding((FrameLayout) rootView, ivLogo, circularSeekBar, ivMoviesSeriesIcon, tvMoviesSeries, viewDialogShadow);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
