/*
 * Wraps the views of the activity_movies_info layout in one object, so callers reach its 30 child
 * views through typed final fields instead of looking each one up. The two inflate methods build
 * the view tree and pass it to bind. bind fetches every child by id in a fixed order and returns a
 * binding only when all of them exist; otherwise it throws a NullPointerException naming the first
 * missing id. The root must be a FrameLayout because bind casts it. The object holds no other
 * state, and its fields never change after construction.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing the
 * concrete layout type.
 */
public final class ActivityMoviesInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and returned through getRoot, whose return type
   * narrows ViewBinding's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDashboardSlider;

  /**
   * Player view from the android-youtube-player library. bind only checks that it exists; nothing
   * here initialises it or attaches a player to it.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView ivMovieName;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFav;

  /**
   * Shimmer container from the Facebook Shimmer library. Like every field here, it is non-null
   * once bind has succeeded, so callers need no null checks.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer1;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout clGenre;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final ConstraintLayout clDirectedBy;

  @NonNull
  public final TextView tvDirectedBy;

  @NonNull
  public final ConstraintLayout clCast;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvMovieDesc;

  @NonNull
  public final ConstraintLayout clWatchNow;

  @NonNull
  public final TextView tvWatchNow;

  @NonNull
  public final ProgressBar pbButtonRecentWatch;

  @NonNull
  public final ConstraintLayout clCastAndCrew;

  @NonNull
  public final TextView tvCastAndCrew;

  /**
   * This is a ShimmerFrameLayout, separate from the RecyclerView rvCastAndCrew below. Both ids are
   * looked up independently, so the layout must contain both.
   */
  @NonNull
  public final ShimmerFrameLayout rvCastAndCrewShimmer;

  /**
   * bind sets neither a layout manager nor an adapter, so the caller must supply both before any
   * items are shown.
   */
  @NonNull
  public final RecyclerView rvCastAndCrew;

  @NonNull
  public final ConstraintLayout clMoreLikeThis;

  @NonNull
  public final TextView tvMoreLikeThis;

  @NonNull
  public final RecyclerView rvMoreLikeThis;

  /**
   * The same id, view_dialog_shadow, is also looked up in the multiuser layout. The two do not
   * clash because each lookup is limited to its own root.
   */
  @NonNull
  public final View viewDialogShadow;

  /**
   * The constructor is private, so the only way to get an instance is through inflate or bind, and
   * both guarantee that every argument was found. The constructor itself checks nothing.
   */
  private ActivityMoviesInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDashboardSlider, @NonNull YouTubePlayerView youtubePlayerView, @NonNull ImageView ivMovieName, @NonNull ImageView ivPoster, @NonNull ImageView ivPlayIcon, @NonNull ImageView ivBack, @NonNull ImageView ivFav, @NonNull ShimmerFrameLayout shimmer1, @NonNull TextView tvMovieName, @NonNull TextView tvReleaseDate, @NonNull TextView tvDuration, @NonNull RatingBar ratingBar, @NonNull ConstraintLayout clGenre, @NonNull TextView tvGenre, @NonNull ConstraintLayout clDirectedBy, @NonNull TextView tvDirectedBy, @NonNull ConstraintLayout clCast, @NonNull TextView tvCast, @NonNull TextView tvMovieDesc, @NonNull ConstraintLayout clWatchNow, @NonNull TextView tvWatchNow, @NonNull ProgressBar pbButtonRecentWatch, @NonNull ConstraintLayout clCastAndCrew, @NonNull TextView tvCastAndCrew, @NonNull ShimmerFrameLayout rvCastAndCrewShimmer, @NonNull RecyclerView rvCastAndCrew, @NonNull ConstraintLayout clMoreLikeThis, @NonNull TextView tvMoreLikeThis, @NonNull RecyclerView rvMoreLikeThis, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.ivDashboardSlider = ivDashboardSlider;
    this.youtubePlayerView = youtubePlayerView;
    this.ivMovieName = ivMovieName;
    this.ivPoster = ivPoster;
    this.ivPlayIcon = ivPlayIcon;
    this.ivBack = ivBack;
    this.ivFav = ivFav;
    this.shimmer1 = shimmer1;
    this.tvMovieName = tvMovieName;
    this.tvReleaseDate = tvReleaseDate;
    this.tvDuration = tvDuration;
    this.ratingBar = ratingBar;
    this.clGenre = clGenre;
    this.tvGenre = tvGenre;
    this.clDirectedBy = clDirectedBy;
    this.tvDirectedBy = tvDirectedBy;
    this.clCast = clCast;
    this.tvCast = tvCast;
    this.tvMovieDesc = tvMovieDesc;
    this.clWatchNow = clWatchNow;
    this.tvWatchNow = tvWatchNow;
    this.pbButtonRecentWatch = pbButtonRecentWatch;
    this.clCastAndCrew = clCastAndCrew;
    this.tvCastAndCrew = tvCastAndCrew;
    this.rvCastAndCrewShimmer = rvCastAndCrewShimmer;
    this.rvCastAndCrew = rvCastAndCrew;
    this.clMoreLikeThis = clMoreLikeThis;
    this.tvMoreLikeThis = tvMoreLikeThis;
    this.rvMoreLikeThis = rvMoreLikeThis;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent ViewGroup and is
   * not attached anywhere. The caller must place it.
   */
  @NonNull
  public static ActivityMoviesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view by hand below. Passing parent
    // still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_movies_info, parent, false);
    // When attachToParent is true, parent must not be null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMoviesInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the missing view, and the error
    // message below uses it.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, so the return inside is
    // reached only when all 30 views were found.
    missingId: {
      // Lookups run in field order. If several ids are missing, only the first one in this
      // sequence is reported.
      id = R.id.iv_dashboard_slider;
      // ViewBindings.findChildViewById searches under rootView and returns null instead of
      // throwing when the id is absent. The result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException.
      ImageView ivDashboardSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardSlider == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.iv_movie_name;
      ImageView ivMovieName = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieName == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.shimmer1;
      ShimmerFrameLayout shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.tv_release_date;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.cl_genre;
      ConstraintLayout clGenre = ViewBindings.findChildViewById(rootView, id);
      if (clGenre == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.cl_directed_by;
      ConstraintLayout clDirectedBy = ViewBindings.findChildViewById(rootView, id);
      if (clDirectedBy == null) {
        break missingId;
      }

      id = R.id.tv_directed_by;
      TextView tvDirectedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectedBy == null) {
        break missingId;
      }

      id = R.id.cl_cast;
      ConstraintLayout clCast = ViewBindings.findChildViewById(rootView, id);
      if (clCast == null) {
        break missingId;
      }

      id = R.id.tv_cast;
      TextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tv_movie_desc;
      TextView tvMovieDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieDesc == null) {
        break missingId;
      }

      id = R.id.cl_watch_now;
      ConstraintLayout clWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (clWatchNow == null) {
        break missingId;
      }

      id = R.id.tv_watch_now;
      TextView tvWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNow == null) {
        break missingId;
      }

      id = R.id.pb_button_recent_watch;
      ProgressBar pbButtonRecentWatch = ViewBindings.findChildViewById(rootView, id);
      if (pbButtonRecentWatch == null) {
        break missingId;
      }

      id = R.id.cl_cast_and_crew;
      ConstraintLayout clCastAndCrew = ViewBindings.findChildViewById(rootView, id);
      if (clCastAndCrew == null) {
        break missingId;
      }

      id = R.id.tv_cast_and_crew;
      TextView tvCastAndCrew = ViewBindings.findChildViewById(rootView, id);
      if (tvCastAndCrew == null) {
        break missingId;
      }

      id = R.id.rv_cast_and_crew_shimmer;
      ShimmerFrameLayout rvCastAndCrewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvCastAndCrewShimmer == null) {
        break missingId;
      }

      id = R.id.rv_cast_and_crew;
      RecyclerView rvCastAndCrew = ViewBindings.findChildViewById(rootView, id);
      if (rvCastAndCrew == null) {
        break missingId;
      }

      id = R.id.cl_more_like_this;
      ConstraintLayout clMoreLikeThis = ViewBindings.findChildViewById(rootView, id);
      if (clMoreLikeThis == null) {
        break missingId;
      }

      id = R.id.tv_more_like_this;
      TextView tvMoreLikeThis = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLikeThis == null) {
        break missingId;
      }

      id = R.id.rv_more_like_this;
      RecyclerView rvMoreLikeThis = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreLikeThis == null) {
        break missingId;
      }

      id = R.id.view_dialog_shadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout, for example when
      // bind is given an inner view instead of the layout's root.
      return new ActivityMoviesInfoBinding((FrameLayout) rootView, ivDashboardSlider, youtubePlayerView, ivMovieName, ivPoster, ivPlayIcon, ivBack, ivFav, shimmer1, tvMovieName, tvReleaseDate, tvDuration, ratingBar, clGenre, tvGenre, clDirectedBy, tvDirectedBy, clCast, tvCast, tvMovieDesc, clWatchNow, tvWatchNow, pbButtonRecentWatch, clCastAndCrew, tvCastAndCrew, rvCastAndCrewShimmer, rvCastAndCrew, clMoreLikeThis, tvMoreLikeThis, rvMoreLikeThis, viewDialogShadow);
    }
    // getResourceName returns the full name. For example, if tv_genre is the first missing view,
    // the message ends with com.bravovik.smarterspro:id/tv_genre.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
