/*
 * Binds the item_progress_movies_series layout to typed fields. Its ConstraintLayout root holds
 * three guidelines, a scroll view, a shimmer container, a category title, a see-all label, a
 * LinearLayout and an optional playlist icon. Inflation and bind share one path: inflate builds
 * the root detached, optionally adds it to the parent, then bind resolves ids in a fixed order.
 * Every child except the playlist icon is required. The first absent one stops the lookups and
 * produces a NullPointerException naming it.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class ItemProgressMoviesSeriesBinding {
  private final ConstraintLayout rootView;

  public final TextView categoryName;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  /**
   * May be null: bind accepts the layout without this view, so callers must check it before use.
   */
  public final ImageView ivPlaylistIcon;

  public final LinearLayout mainRecyclerView;

  public final ConstraintLayout rlOuter;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  public final ConstraintLayout rootContainer;

  public final ScrollView scrollView;

  public final ShimmerFrameLayout shimmer1;

  public final TextView tvSeeAll;

  private ItemProgressMoviesSeriesBinding(ConstraintLayout rootView,
      TextView categoryName, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop,
      ImageView ivPlaylistIcon, LinearLayout mainRecyclerView,
      ConstraintLayout rlOuter, ConstraintLayout rootContainer,
      ScrollView scrollView, ShimmerFrameLayout shimmer1,
      TextView tvSeeAll) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivPlaylistIcon = ivPlaylistIcon;
    this.mainRecyclerView = mainRecyclerView;
    this.rlOuter = rlOuter;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.shimmer1 = shimmer1;
    this.tvSeeAll = tvSeeAll;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProgressMoviesSeriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProgressMoviesSeriesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; addView below attaches when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_progress_movies_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProgressMoviesSeriesBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by resource name.
    int id;
    // Null checks break out of this block to the throw; the block's only normal exit is the
    // return, so the code after it runs only on failure.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // Not required; stays null when the layout lacks it.
      ImageView ivPlaylistIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_playlist_icon);

      // The optional icon lookup above never writes id, so if mainRecyclerView is missing the
      // error still names mainRecyclerView rather than iv_playlist_icon.
      id = R.id.mainRecyclerView;
      LinearLayout mainRecyclerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_outer;
      ConstraintLayout rlOuter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException after the
      // earlier children were already found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer1;
      ShimmerFrameLayout shimmer1 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // ivPlaylistIcon may still be null here, while the other ten public fields are non-null.
      return new ItemProgressMoviesSeriesBinding((ConstraintLayout) rootView, categoryName,
          guidelineEnd, guidelineStart, guidelineTop, ivPlaylistIcon, mainRecyclerView, rlOuter,
          rootContainer, scrollView, shimmer1, tvSeeAll);
    }
    // For example, if guideline_top is the first absent view, lookups stop there and its resource
    // name is appended to the message from StringDecryptor.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-9d7e136629f887dd78f3a2e40e1a1f2a26d27a209916514f92a384b1a042fc0c", "ScKit-bd2503c12d5bb372").concat(missingId));
  }
}
