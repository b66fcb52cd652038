/*
 * Binds the fragment_series layout: four shimmer placeholders inside a shimmer group, a main
 * container, a RecyclerView and a text view for an empty list. Callers either inflate the layout
 * through inflate or wrap a view they already have through bind. Each path ends in bind, which
 * returns a binding only when every required child is present. getRoot then exposes the top
 * FrameLayout.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentSeriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clShimmerMainSeries;

  @NonNull
  public final ShimmerFrameLayout shimmer1Series;

  @NonNull
  public final ShimmerFrameLayout shimmer2Series;

  @NonNull
  public final ShimmerFrameLayout shimmer3Series;

  @NonNull
  public final ShimmerFrameLayout shimmer4Series;

  @NonNull
  public final FrameLayout clMainContainer;

  @NonNull
  public final RecyclerView rvMainContent;

  @NonNull
  public final TextView containerNoContent;

  private FragmentSeriesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clShimmerMainSeries, @NonNull ShimmerFrameLayout shimmer1Series, @NonNull ShimmerFrameLayout shimmer2Series, @NonNull ShimmerFrameLayout shimmer3Series, @NonNull ShimmerFrameLayout shimmer4Series, @NonNull FrameLayout clMainContainer, @NonNull RecyclerView rvMainContent, @NonNull TextView containerNoContent) {
    this.rootView = rootView;
    this.clShimmerMainSeries = clShimmerMainSeries;
    this.shimmer1Series = shimmer1Series;
    this.shimmer2Series = shimmer2Series;
    this.shimmer3Series = shimmer3Series;
    this.shimmer4Series = shimmer4Series;
    this.clMainContainer = clMainContainer;
    this.rvMainContent = rvMainContent;
    this.containerNoContent = containerNoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the optional
    // addView below then attaches it.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block ends, carrying the last id tried into the error
    // message.
    int id;
    // The checks stop at the first absent view; if shimmer_4_series and cl_main_container are both
    // missing, only shimmer_4_series is reported.
    missingId: {
      id = R.id.cl_shimmer_main_series;
      LinearLayout clShimmerMainSeries = ViewBindings.findChildViewById(rootView, id);
      if (clShimmerMainSeries == null) {
        break missingId;
      }

      id = R.id.shimmer_1_series;
      ShimmerFrameLayout shimmer1Series = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1Series == null) {
        break missingId;
      }

      id = R.id.shimmer_2_series;
      ShimmerFrameLayout shimmer2Series = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2Series == null) {
        break missingId;
      }

      id = R.id.shimmer_3_series;
      ShimmerFrameLayout shimmer3Series = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3Series == null) {
        break missingId;
      }

      id = R.id.shimmer_4_series;
      ShimmerFrameLayout shimmer4Series = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4Series == null) {
        break missingId;
      }

      id = R.id.cl_main_container;
      FrameLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.rv_main_content;
      RecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      id = R.id.container_no_content;
      TextView containerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (containerNoContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes every lookup and then throws ClassCastException at
      // this cast.
      return new FragmentSeriesBinding((FrameLayout) rootView, clShimmerMainSeries, shimmer1Series, shimmer2Series, shimmer3Series, shimmer4Series, clMainContainer, rvMainContent, containerNoContent);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
