/*
 * Gives the series detail screen typed, non-null access to all 38 child views of its layout. These
 * cover header images, a YouTube player view, three shimmer views, text and rating fields, action
 * rows, and three RecyclerViews, two of which have shimmer views named after them. Every path to
 * an instance runs through bind, whether it starts from a LayoutInflater via inflate or from a
 * root that is already inflated. bind resolves the views in a fixed order and calls the private
 * constructor only after all of them are found.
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

public final class ActivitySeriesInfoBinding implements ViewBinding {
  /**
   * The object handed to bind, cast to FrameLayout rather than looked up by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDashboardSlider;

  /**
   * Only the reference is stored; nothing in this class initialises, observes or releases the
   * player.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerViewSeries;

  @NonNull
  public final ImageView ivSeriesName;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ShimmerFrameLayout shimmer1;

  @NonNull
  public final ShimmerFrameLayout shimmer2;

  @NonNull
  public final ShimmerFrameLayout shimmer3;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final ConstraintLayout clMovieInfo3;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvTotalSeasons;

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
  public final TextView tvMovieDesc;

  @NonNull
  public final ConstraintLayout clWatchNow;

  @NonNull
  public final TextView tvWatchNow;

  @NonNull
  public final TextView tvSeasonEpisode;

  @NonNull
  public final ProgressBar pbButtonRecentWatch;

  @NonNull
  public final ConstraintLayout clDownloadNow;

  @NonNull
  public final ConstraintLayout clSeasons;

  @NonNull
  public final TextView tvSeasons;

  @NonNull
  public final ImageView ivSeasonsArrow;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final ShimmerFrameLayout rvEpisodesShimmer;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final ConstraintLayout clCastAndCrew;

  @NonNull
  public final TextView tvCastAndCrew;

  @NonNull
  public final ShimmerFrameLayout rvCastAndCrewShimmer;

  @NonNull
  public final RecyclerView rvCastAndCrew;

  @NonNull
  public final ConstraintLayout clMoreLikeThis;

  @NonNull
  public final TextView tvMoreLikeThis;

  @NonNull
  public final RecyclerView rvMoreLikeThis;

  /**
   * Declared as plain View, so any view class placed under view_dialog_shadow passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewDialogShadow;

  private ActivitySeriesInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDashboardSlider, @NonNull YouTubePlayerView youtubePlayerViewSeries, @NonNull ImageView ivSeriesName, @NonNull ImageView ivPlayIcon, @NonNull ImageView ivBack, @NonNull ImageView ivFav, @NonNull ShimmerFrameLayout shimmer1, @NonNull ShimmerFrameLayout shimmer2, @NonNull ShimmerFrameLayout shimmer3, @NonNull TextView tvMovieName, @NonNull ConstraintLayout clMovieInfo3, @NonNull TextView tvReleaseDate, @NonNull TextView tvTotalSeasons, @NonNull RatingBar ratingBar, @NonNull ConstraintLayout clGenre, @NonNull TextView tvGenre, @NonNull ConstraintLayout clDirectedBy, @NonNull TextView tvDirectedBy, @NonNull TextView tvMovieDesc, @NonNull ConstraintLayout clWatchNow, @NonNull TextView tvWatchNow, @NonNull TextView tvSeasonEpisode, @NonNull ProgressBar pbButtonRecentWatch, @NonNull ConstraintLayout clDownloadNow, @NonNull ConstraintLayout clSeasons, @NonNull TextView tvSeasons, @NonNull ImageView ivSeasonsArrow, @NonNull TextView tvEpisodes, @NonNull ShimmerFrameLayout rvEpisodesShimmer, @NonNull RecyclerView rvEpisodes, @NonNull ConstraintLayout clCastAndCrew, @NonNull TextView tvCastAndCrew, @NonNull ShimmerFrameLayout rvCastAndCrewShimmer, @NonNull RecyclerView rvCastAndCrew, @NonNull ConstraintLayout clMoreLikeThis, @NonNull TextView tvMoreLikeThis, @NonNull RecyclerView rvMoreLikeThis, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.ivDashboardSlider = ivDashboardSlider;
    this.youtubePlayerViewSeries = youtubePlayerViewSeries;
    this.ivSeriesName = ivSeriesName;
    this.ivPlayIcon = ivPlayIcon;
    this.ivBack = ivBack;
    this.ivFav = ivFav;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.tvMovieName = tvMovieName;
    this.clMovieInfo3 = clMovieInfo3;
    this.tvReleaseDate = tvReleaseDate;
    this.tvTotalSeasons = tvTotalSeasons;
    this.ratingBar = ratingBar;
    this.clGenre = clGenre;
    this.tvGenre = tvGenre;
    this.clDirectedBy = clDirectedBy;
    this.tvDirectedBy = tvDirectedBy;
    this.tvMovieDesc = tvMovieDesc;
    this.clWatchNow = clWatchNow;
    this.tvWatchNow = tvWatchNow;
    this.tvSeasonEpisode = tvSeasonEpisode;
    this.pbButtonRecentWatch = pbButtonRecentWatch;
    this.clDownloadNow = clDownloadNow;
    this.clSeasons = clSeasons;
    this.tvSeasons = tvSeasons;
    this.ivSeasonsArrow = ivSeasonsArrow;
    this.tvEpisodes = tvEpisodes;
    this.rvEpisodesShimmer = rvEpisodesShimmer;
    this.rvEpisodes = rvEpisodes;
    this.clCastAndCrew = clCastAndCrew;
    this.tvCastAndCrew = tvCastAndCrew;
    this.rvCastAndCrewShimmer = rvCastAndCrewShimmer;
    this.rvCastAndCrew = rvCastAndCrew;
    this.clMoreLikeThis = clMoreLikeThis;
    this.tvMoreLikeThis = tvMoreLikeThis;
    this.rvMoreLikeThis = rvMoreLikeThis;
    this.viewDialogShadow = viewDialogShadow;
  }

  /**
   * Returns the same root bind received. The narrower FrameLayout return type lets callers use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container to resolve the root's layout_ attributes
   * against, and those attributes are not applied. Use the three-argument form when the container
   * is known.
   */
  @NonNull
  public static ActivitySeriesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build matching layout params. Attaching is
   * always false at that call, so inflate returns the layout root itself, which is what bind
   * expects.
   */
  @NonNull
  public static ActivitySeriesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_series_info, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly. For example, inflate(inflater, null, true) throws NullPointerException here before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView one ID at a time, in field order. id is reassigned
   * before every lookup, so when a lookup returns null and the labelled block is left, id still
   * holds the ID that failed. A root lacking any of the 38 IDs never yields a partial binding.
   */
  @NonNull
  public static ActivitySeriesInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only failure path, and the return at its end is the only
    // success path.
    missingId: {
      id = R.id.iv_dashboard_slider;
      // The generic result is cast to the declared variable type at this assignment. If the layout
      // puts a different view class under this ID, the line throws ClassCastException instead of
      // taking the missing-view path.
      ImageView ivDashboardSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardSlider == null) {
        break missingId;
      }

      id = R.id.youtube_player_view_series;
      YouTubePlayerView youtubePlayerViewSeries = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerViewSeries == null) {
        break missingId;
      }

      id = R.id.iv_series_name;
      ImageView ivSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesName == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      // Must resolve to an ImageView in this layout, even though another layout uses a TextView
      // under the same ID.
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

      id = R.id.shimmer2;
      ShimmerFrameLayout shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      ShimmerFrameLayout shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.cl_movie_info3;
      ConstraintLayout clMovieInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (clMovieInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_release_date;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_total_seasons;
      TextView tvTotalSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSeasons == null) {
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

      id = R.id.tv_season_episode;
      TextView tvSeasonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonEpisode == null) {
        break missingId;
      }

      id = R.id.pb_button_recent_watch;
      ProgressBar pbButtonRecentWatch = ViewBindings.findChildViewById(rootView, id);
      if (pbButtonRecentWatch == null) {
        break missingId;
      }

      id = R.id.cl_download_now;
      ConstraintLayout clDownloadNow = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadNow == null) {
        break missingId;
      }

      id = R.id.cl_seasons;
      ConstraintLayout clSeasons = ViewBindings.findChildViewById(rootView, id);
      if (clSeasons == null) {
        break missingId;
      }

      id = R.id.tv_seasons;
      TextView tvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasons == null) {
        break missingId;
      }

      id = R.id.iv_seasons_arrow;
      ImageView ivSeasonsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonsArrow == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      // Looked up before rv_episodes. If both are absent, this shimmer's ID is the one reported.
      id = R.id.rv_episodes_shimmer;
      ShimmerFrameLayout rvEpisodesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodesShimmer == null) {
        break missingId;
      }

      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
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

      // Reached only after all 38 lookups return non-null. The cast of rootView comes last, so a
      // root that holds every ID but is not a FrameLayout fails with ClassCastException, not the
      // missing-view message.
      return new ActivitySeriesInfoBinding((FrameLayout) rootView, ivDashboardSlider, youtubePlayerViewSeries, ivSeriesName, ivPlayIcon, ivBack, ivFav, shimmer1, shimmer2, shimmer3, tvMovieName, clMovieInfo3, tvReleaseDate, tvTotalSeasons, ratingBar, clGenre, tvGenre, clDirectedBy, tvDirectedBy, tvMovieDesc, clWatchNow, tvWatchNow, tvSeasonEpisode, pbButtonRecentWatch, clDownloadNow, clSeasons, tvSeasons, ivSeasonsArrow, tvEpisodes, rvEpisodesShimmer, rvEpisodes, clCastAndCrew, tvCastAndCrew, rvCastAndCrewShimmer, rvCastAndCrew, clMoreLikeThis, tvMoreLikeThis, rvMoreLikeThis, viewDialogShadow);
    }
    // Converts the numeric ID into a resource name of the form package:id/entry for the message.
    // Only one ID is ever reported. For example, with both shimmer2 and tv_genre absent, the
    // message names shimmer2, and tv_genre surfaces only once shimmer2 is restored.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either throws here or returns a complete binding; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
