/*
 * Holds typed references to the views of the fragment_home layout, from the slider pager and its
 * detail fields down to the continue-watching and recently added rows. inflate builds the view
 * tree and forwards its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind resolves each id in the order the fields are declared and calls the private
 * constructor only once every view has been found, so no field of a returned binding is null. A
 * missing id produces a NullPointerException naming the first absent resource.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bravovik.smarterspro.R;

/**
 * All fields are final and assigned once in the constructor. A binding therefore stays tied to one
 * view tree, and a new tree needs a new instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed ScrollView, whatever the cl prefix suggests. The element at cl_content_container must be
   * a ScrollView or subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView clContentContainer;

  /**
   * Typed as the androidx ViewPager2, so the layout must use that widget class at
   * viewpager2_slider.
   */
  @NonNull
  public final ViewPager2 viewpager2Slider;

  @NonNull
  public final LinearLayout containerLock;

  @NonNull
  public final LinearLayout llMovieInfo;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final ImageView ivMovieName;

  @NonNull
  public final LinearLayout sliderContainerRatingDuration;

  @NonNull
  public final LinearLayout containerSliderTvRating;

  @NonNull
  public final TextView sliderTvRating;

  @NonNull
  public final TextView sliderTvDuration;

  @NonNull
  public final TextView sliderTvReleaseDate;

  @NonNull
  public final TextView tvVideoQualityName;

  @NonNull
  public final TextView tvAudioQualityName;

  @NonNull
  public final LinearLayout sliderContainerGenreDirector;

  @NonNull
  public final TextView sliderTvGenreTitle;

  @NonNull
  public final TextView sliderTvGenre;

  @NonNull
  public final TextView sliderTvDirectorTitle;

  @NonNull
  public final TextView sliderTvDirector;

  @NonNull
  public final LinearLayout llMoreInfo;

  @NonNull
  public final LinearLayout llAddToFav;

  @NonNull
  public final ImageView ivAddToFav;

  @NonNull
  public final ConstraintLayout clContinueWatchingMovies;

  @NonNull
  public final TextView tvContinueWatchingMovies;

  @NonNull
  public final RecyclerView rvContinueWatchingMovies;

  @NonNull
  public final ConstraintLayout clContinueWatchingSeries;

  @NonNull
  public final TextView tvContinueWatchingSeries;

  @NonNull
  public final RecyclerView rvContinueWatchingSeries;

  /**
   * This container and the list below it have separate ids, cl_top_movies and
   * rv_recently_added_movies. Each is looked up and null-checked on its own, so either one missing
   * fails the whole bind.
   */
  @NonNull
  public final ConstraintLayout clTopMovies;

  @NonNull
  public final RecyclerView rvRecentlyAddedMovies;

  @NonNull
  public final ConstraintLayout clTopSeries;

  @NonNull
  public final RecyclerView rvRecentlyAddedSeries;

  /**
   * A TextView despite its container name; bind casts the view at container_no_content to
   * TextView.
   */
  @NonNull
  public final TextView containerNoContent;

  /**
   * Private, so a binding can only come from bind, which has null-checked each argument. Here the
   * parameters follow the field order, and any added view must take the same slot in this
   * signature and in the call at the end of bind.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ScrollView clContentContainer, @NonNull ViewPager2 viewpager2Slider, @NonNull LinearLayout containerLock, @NonNull LinearLayout llMovieInfo, @NonNull TextView tvMovieName, @NonNull ImageView ivMovieName, @NonNull LinearLayout sliderContainerRatingDuration, @NonNull LinearLayout containerSliderTvRating, @NonNull TextView sliderTvRating, @NonNull TextView sliderTvDuration, @NonNull TextView sliderTvReleaseDate, @NonNull TextView tvVideoQualityName, @NonNull TextView tvAudioQualityName, @NonNull LinearLayout sliderContainerGenreDirector, @NonNull TextView sliderTvGenreTitle, @NonNull TextView sliderTvGenre, @NonNull TextView sliderTvDirectorTitle, @NonNull TextView sliderTvDirector, @NonNull LinearLayout llMoreInfo, @NonNull LinearLayout llAddToFav, @NonNull ImageView ivAddToFav, @NonNull ConstraintLayout clContinueWatchingMovies, @NonNull TextView tvContinueWatchingMovies, @NonNull RecyclerView rvContinueWatchingMovies, @NonNull ConstraintLayout clContinueWatchingSeries, @NonNull TextView tvContinueWatchingSeries, @NonNull RecyclerView rvContinueWatchingSeries, @NonNull ConstraintLayout clTopMovies, @NonNull RecyclerView rvRecentlyAddedMovies, @NonNull ConstraintLayout clTopSeries, @NonNull RecyclerView rvRecentlyAddedSeries, @NonNull TextView containerNoContent) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.viewpager2Slider = viewpager2Slider;
    this.containerLock = containerLock;
    this.llMovieInfo = llMovieInfo;
    this.tvMovieName = tvMovieName;
    this.ivMovieName = ivMovieName;
    this.sliderContainerRatingDuration = sliderContainerRatingDuration;
    this.containerSliderTvRating = containerSliderTvRating;
    this.sliderTvRating = sliderTvRating;
    this.sliderTvDuration = sliderTvDuration;
    this.sliderTvReleaseDate = sliderTvReleaseDate;
    this.tvVideoQualityName = tvVideoQualityName;
    this.tvAudioQualityName = tvAudioQualityName;
    this.sliderContainerGenreDirector = sliderContainerGenreDirector;
    this.sliderTvGenreTitle = sliderTvGenreTitle;
    this.sliderTvGenre = sliderTvGenre;
    this.sliderTvDirectorTitle = sliderTvDirectorTitle;
    this.sliderTvDirector = sliderTvDirector;
    this.llMoreInfo = llMoreInfo;
    this.llAddToFav = llAddToFav;
    this.ivAddToFav = ivAddToFav;
    this.clContinueWatchingMovies = clContinueWatchingMovies;
    this.tvContinueWatchingMovies = tvContinueWatchingMovies;
    this.rvContinueWatchingMovies = rvContinueWatchingMovies;
    this.clContinueWatchingSeries = clContinueWatchingSeries;
    this.tvContinueWatchingSeries = tvContinueWatchingSeries;
    this.rvContinueWatchingSeries = rvContinueWatchingSeries;
    this.clTopMovies = clTopMovies;
    this.rvRecentlyAddedMovies = rvRecentlyAddedMovies;
    this.clTopSeries = clTopSeries;
    this.rvRecentlyAddedSeries = rvRecentlyAddedSeries;
    this.containerNoContent = containerNoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, narrowing the View type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root unattached and without parent
    // LayoutParams; the caller must place it, for example as fragment content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root itself. The
    // parent, when given, only supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing id throws after the view has been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Kept outside the block so that the id of the failed lookup survives the break and can be
    // named in the error.
    int id;
    // Each break jumps past the return to the error path. Only when all lookups succeed does
    // control reach the constructor call.
    missingId: {
      id = R.id.cl_content_container;
      // findChildViewById returns null when no view under rootView has the id, which triggers the
      // break. A view of the wrong class throws ClassCastException at this assignment instead.
      ScrollView clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.viewpager2_slider;
      ViewPager2 viewpager2Slider = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2Slider == null) {
        break missingId;
      }

      id = R.id.container_lock;
      LinearLayout containerLock = ViewBindings.findChildViewById(rootView, id);
      if (containerLock == null) {
        break missingId;
      }

      id = R.id.ll_movie_info;
      LinearLayout llMovieInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMovieInfo == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.iv_movie_name;
      ImageView ivMovieName = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieName == null) {
        break missingId;
      }

      id = R.id.slider_container_rating_duration;
      LinearLayout sliderContainerRatingDuration = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainerRatingDuration == null) {
        break missingId;
      }

      id = R.id.container_slider_tv_rating;
      LinearLayout containerSliderTvRating = ViewBindings.findChildViewById(rootView, id);
      if (containerSliderTvRating == null) {
        break missingId;
      }

      id = R.id.slider_tv_rating;
      TextView sliderTvRating = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvRating == null) {
        break missingId;
      }

      id = R.id.slider_tv_duration;
      TextView sliderTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDuration == null) {
        break missingId;
      }

      id = R.id.slider_tv_release_date;
      TextView sliderTvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_video_quality_name;
      TextView tvVideoQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQualityName == null) {
        break missingId;
      }

      id = R.id.tv_audio_quality_name;
      TextView tvAudioQualityName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioQualityName == null) {
        break missingId;
      }

      id = R.id.slider_container_genre_director;
      LinearLayout sliderContainerGenreDirector = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainerGenreDirector == null) {
        break missingId;
      }

      id = R.id.slider_tv_genre_title;
      TextView sliderTvGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvGenreTitle == null) {
        break missingId;
      }

      id = R.id.slider_tv_genre;
      TextView sliderTvGenre = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvGenre == null) {
        break missingId;
      }

      id = R.id.slider_tv_director_title;
      TextView sliderTvDirectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDirectorTitle == null) {
        break missingId;
      }

      id = R.id.slider_tv_director;
      TextView sliderTvDirector = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvDirector == null) {
        break missingId;
      }

      id = R.id.ll_more_info;
      LinearLayout llMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_add_to_fav;
      LinearLayout llAddToFav = ViewBindings.findChildViewById(rootView, id);
      if (llAddToFav == null) {
        break missingId;
      }

      id = R.id.iv_add_to_fav;
      ImageView ivAddToFav = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToFav == null) {
        break missingId;
      }

      id = R.id.cl_continue_watching_movies;
      ConstraintLayout clContinueWatchingMovies = ViewBindings.findChildViewById(rootView, id);
      if (clContinueWatchingMovies == null) {
        break missingId;
      }

      id = R.id.tv_continue_watching_movies;
      TextView tvContinueWatchingMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWatchingMovies == null) {
        break missingId;
      }

      id = R.id.rv_continue_watching_movies;
      RecyclerView rvContinueWatchingMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvContinueWatchingMovies == null) {
        break missingId;
      }

      id = R.id.cl_continue_watching_series;
      ConstraintLayout clContinueWatchingSeries = ViewBindings.findChildViewById(rootView, id);
      if (clContinueWatchingSeries == null) {
        break missingId;
      }

      id = R.id.tv_continue_watching_series;
      TextView tvContinueWatchingSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWatchingSeries == null) {
        break missingId;
      }

      id = R.id.rv_continue_watching_series;
      RecyclerView rvContinueWatchingSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvContinueWatchingSeries == null) {
        break missingId;
      }

      id = R.id.cl_top_movies;
      ConstraintLayout clTopMovies = ViewBindings.findChildViewById(rootView, id);
      if (clTopMovies == null) {
        break missingId;
      }

      id = R.id.rv_recently_added_movies;
      RecyclerView rvRecentlyAddedMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyAddedMovies == null) {
        break missingId;
      }

      id = R.id.cl_top_series;
      ConstraintLayout clTopSeries = ViewBindings.findChildViewById(rootView, id);
      if (clTopSeries == null) {
        break missingId;
      }

      id = R.id.rv_recently_added_series;
      RecyclerView rvRecentlyAddedSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyAddedSeries == null) {
        break missingId;
      }

      // The last required id. Lookups run in field order, so if, say, both viewpager2_slider and
      // container_no_content are missing, the message names viewpager2_slider.
      id = R.id.container_no_content;
      TextView containerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (containerNoContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a prior check, so a layout whose top element is
      // another class throws ClassCastException here.
      return new FragmentHomeBinding((FrameLayout) rootView, clContentContainer, viewpager2Slider, containerLock, llMovieInfo, tvMovieName, ivMovieName, sliderContainerRatingDuration, containerSliderTvRating, sliderTvRating, sliderTvDuration, sliderTvReleaseDate, tvVideoQualityName, tvAudioQualityName, sliderContainerGenreDirector, sliderTvGenreTitle, sliderTvGenre, sliderTvDirectorTitle, sliderTvDirector, llMoreInfo, llAddToFav, ivAddToFav, clContinueWatchingMovies, tvContinueWatchingMovies, rvContinueWatchingMovies, clContinueWatchingSeries, tvContinueWatchingSeries, rvContinueWatchingSeries, clTopMovies, rvRecentlyAddedMovies, clTopSeries, rvRecentlyAddedSeries, containerNoContent);
    }
    // Only reached by a break. getResourceName expands the failing id into its package:type/entry
    // form, and throws Resources.NotFoundException itself for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name. For example, a missing rv_continue_watching_series
    // ends the text with id/rv_continue_watching_series.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
