/*
 * Binds the fragment_movies layout: a group of four shimmer placeholders, a main container, a
 * RecyclerView and a text view for an empty list. inflate creates the tree and passes its root to
 * bind. bind checks the eight children in turn and returns a binding only if each was found.
 * getRoot then gives back the FrameLayout that holds them all.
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

public final class FragmentMoviesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clShimmerMainMovies;

  @NonNull
  public final ShimmerFrameLayout shimmer1Movies;

  @NonNull
  public final ShimmerFrameLayout shimmer2Movies;

  @NonNull
  public final ShimmerFrameLayout shimmer3Movies;

  @NonNull
  public final ShimmerFrameLayout shimmer4Movies;

  @NonNull
  public final FrameLayout clMainContainer;

  @NonNull
  public final RecyclerView rvMainContent;

  @NonNull
  public final TextView containerNoContent;

  /**
   * Only bind calls this, after confirming every view exists, so no field is ever null.
   */
  private FragmentMoviesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clShimmerMainMovies, @NonNull ShimmerFrameLayout shimmer1Movies, @NonNull ShimmerFrameLayout shimmer2Movies, @NonNull ShimmerFrameLayout shimmer3Movies, @NonNull ShimmerFrameLayout shimmer4Movies, @NonNull FrameLayout clMainContainer, @NonNull RecyclerView rvMainContent, @NonNull TextView containerNoContent) {
    this.rootView = rootView;
    this.clShimmerMainMovies = clShimmerMainMovies;
    this.shimmer1Movies = shimmer1Movies;
    this.shimmer2Movies = shimmer2Movies;
    this.shimmer3Movies = shimmer3Movies;
    this.shimmer4Movies = shimmer4Movies;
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
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is created detached and added afterwards, so the value handed to bind is the layout
    // root itself and never the parent container.
    View root = inflater.inflate(R.layout.fragment_movies, parent, false);
    // This branch calls parent directly, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoviesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the id that was not found, which the
    // message then names.
    int id;
    // Breaking out of this block jumps straight to the error; for example, a missing
    // shimmer_2_movies stops the checks before shimmer_3_movies is tried.
    missingId: {
      id = R.id.cl_shimmer_main_movies;
      LinearLayout clShimmerMainMovies = ViewBindings.findChildViewById(rootView, id);
      if (clShimmerMainMovies == null) {
        break missingId;
      }

      id = R.id.shimmer_1_movies;
      ShimmerFrameLayout shimmer1Movies = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1Movies == null) {
        break missingId;
      }

      id = R.id.shimmer_2_movies;
      ShimmerFrameLayout shimmer2Movies = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2Movies == null) {
        break missingId;
      }

      id = R.id.shimmer_3_movies;
      ShimmerFrameLayout shimmer3Movies = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3Movies == null) {
        break missingId;
      }

      id = R.id.shimmer_4_movies;
      ShimmerFrameLayout shimmer4Movies = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4Movies == null) {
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

      // rootView is cast only here, once all eight children are known, so a non-FrameLayout root
      // fails with ClassCastException after the lookups.
      return new FragmentMoviesBinding((FrameLayout) rootView, clShimmerMainMovies, shimmer1Movies, shimmer2Movies, shimmer3Movies, shimmer4Movies, clMainContainer, rvMainContent, containerNoContent);
    }
    // Turns the numeric id into its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
