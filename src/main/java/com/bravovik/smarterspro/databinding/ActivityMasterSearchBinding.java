/*
 * Binds the activity_master_search layout, whose root is a FrameLayout, to typed fields. These
 * include a search EditText with a back ImageView and a SpeechOrbViewCustom, a tab LinearLayout
 * and three tab TextViews, and a ShimmerFrameLayout. Also bound are an empty-state block, five
 * RecyclerViews, and program text views with a ProgressBar. Either inflate overload inflates the
 * layout and calls bind, which resolves the 22 required children in declaration order. The first
 * id not found stops binding with a NullPointerException naming it; the private constructor runs
 * only when all resolve.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;
import com.bravovik.smarterspro.utils.SpeechOrbViewCustom;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityMasterSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView here, whereas iv_back is a TextView in the in-purchase layout. The id is shared,
   * so each binding's field type follows its own layout.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etSearch;

  /**
   * SpeechOrbViewCustom is the app's own view class. The layout must use that class or a subclass
   * under search_orb, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpeechOrbViewCustom searchOrb;

  @NonNull
  public final LinearLayout containerTabs;

  @NonNull
  public final TextView tabbLive;

  @NonNull
  public final TextView tabbMovies;

  @NonNull
  public final TextView tabbSeries;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library. The binding holds it without
   * starting or stopping any animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final LinearLayout containerNoContent;

  /**
   * The three result lists are separate RecyclerView instances, so each can carry its own adapter
   * and layout manager. None is configured by the binding.
   */
  @NonNull
  public final RecyclerView rvSearchedRecordsLive;

  @NonNull
  public final RecyclerView rvSearchedRecordsMovies;

  @NonNull
  public final RecyclerView rvSearchedRecordsSeries;

  @NonNull
  public final LinearLayout containerPrograms;

  /**
   * rvProgramChannel and rvPrograms are two more independent RecyclerViews. Like the result lists,
   * they are only referenced here.
   */
  @NonNull
  public final RecyclerView rvProgramChannel;

  @NonNull
  public final RecyclerView rvPrograms;

  @NonNull
  public final TextView tvProgramNameRightSide;

  @NonNull
  public final TextView tvProgramStartDateRight;

  @NonNull
  public final TextView tvProgramStopDateRight;

  /**
   * pbRecentWatch is this layout's only ProgressBar and has its own id, unlike the progress_bar id
   * bound by other layouts.
   */
  @NonNull
  public final ProgressBar pbRecentWatch;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View viewDialogShadow;

  /**
   * Private, so the only way to get an instance is through bind, with all 22 views already checked
   * as non-null.
   */
  private ActivityMasterSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etSearch, @NonNull SpeechOrbViewCustom searchOrb, @NonNull LinearLayout containerTabs, @NonNull TextView tabbLive, @NonNull TextView tabbMovies, @NonNull TextView tabbSeries, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvEmptyTitle, @NonNull LinearLayout containerNoContent, @NonNull RecyclerView rvSearchedRecordsLive, @NonNull RecyclerView rvSearchedRecordsMovies, @NonNull RecyclerView rvSearchedRecordsSeries, @NonNull LinearLayout containerPrograms, @NonNull RecyclerView rvProgramChannel, @NonNull RecyclerView rvPrograms, @NonNull TextView tvProgramNameRightSide, @NonNull TextView tvProgramStartDateRight, @NonNull TextView tvProgramStopDateRight, @NonNull ProgressBar pbRecentWatch, @NonNull TextView tvDescription, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.searchOrb = searchOrb;
    this.containerTabs = containerTabs;
    this.tabbLive = tabbLive;
    this.tabbMovies = tabbMovies;
    this.tabbSeries = tabbSeries;
    this.shimmerLayout = shimmerLayout;
    this.tvEmptyTitle = tvEmptyTitle;
    this.containerNoContent = containerNoContent;
    this.rvSearchedRecordsLive = rvSearchedRecordsLive;
    this.rvSearchedRecordsMovies = rvSearchedRecordsMovies;
    this.rvSearchedRecordsSeries = rvSearchedRecordsSeries;
    this.containerPrograms = containerPrograms;
    this.rvProgramChannel = rvProgramChannel;
    this.rvPrograms = rvPrograms;
    this.tvProgramNameRightSide = tvProgramNameRightSide;
    this.tvProgramStartDateRight = tvProgramStartDateRight;
    this.tvProgramStopDateRight = tvProgramStopDateRight;
    this.pbRecentWatch = pbRecentWatch;
    this.tvDescription = tvDescription;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMasterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is created without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_master_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterSearchBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Suppose search_orb is missing. iv_back and et_search resolve, id becomes R.id.search_orb,
      // and the null check breaks out. The exception then names search_orb, and later ids are
      // never tried.
      id = R.id.search_orb;
      SpeechOrbViewCustom searchOrb = ViewBindings.findChildViewById(rootView, id);
      if (searchOrb == null) {
        break missingId;
      }

      id = R.id.container_tabs;
      LinearLayout containerTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerTabs == null) {
        break missingId;
      }

      id = R.id.tabb_live;
      TextView tabbLive = ViewBindings.findChildViewById(rootView, id);
      if (tabbLive == null) {
        break missingId;
      }

      id = R.id.tabb_movies;
      TextView tabbMovies = ViewBindings.findChildViewById(rootView, id);
      if (tabbMovies == null) {
        break missingId;
      }

      id = R.id.tabb_series;
      TextView tabbSeries = ViewBindings.findChildViewById(rootView, id);
      if (tabbSeries == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.container_no_content;
      LinearLayout containerNoContent = ViewBindings.findChildViewById(rootView, id);
      if (containerNoContent == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree below rootView, so these lists may sit at any
      // depth in the layout.
      id = R.id.rv_searched_records_live;
      RecyclerView rvSearchedRecordsLive = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedRecordsLive == null) {
        break missingId;
      }

      id = R.id.rv_searched_records_movies;
      RecyclerView rvSearchedRecordsMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedRecordsMovies == null) {
        break missingId;
      }

      id = R.id.rv_searched_records_series;
      RecyclerView rvSearchedRecordsSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedRecordsSeries == null) {
        break missingId;
      }

      id = R.id.container_programs;
      LinearLayout containerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (containerPrograms == null) {
        break missingId;
      }

      id = R.id.rv_program_channel;
      RecyclerView rvProgramChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramChannel == null) {
        break missingId;
      }

      id = R.id.rv_programs;
      RecyclerView rvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms == null) {
        break missingId;
      }

      id = R.id.tv_program_name_right_side;
      TextView tvProgramNameRightSide = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramNameRightSide == null) {
        break missingId;
      }

      id = R.id.tv_program_start_date_right;
      TextView tvProgramStartDateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramStartDateRight == null) {
        break missingId;
      }

      id = R.id.tv_program_stop_date_right;
      TextView tvProgramStopDateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramStopDateRight == null) {
        break missingId;
      }

      id = R.id.pb_recent_watch;
      ProgressBar pbRecentWatch = ViewBindings.findChildViewById(rootView, id);
      if (pbRecentWatch == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // view_dialog_shadow is also bound by other layouts. Because the search is scoped to this
      // root, each binding gets its own view.
      id = R.id.view_dialog_shadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new ActivityMasterSearchBinding((FrameLayout) rootView, ivBack, etSearch, searchOrb, containerTabs, tabbLive, tabbMovies, tabbSeries, shimmerLayout, tvEmptyTitle, containerNoContent, rvSearchedRecordsLive, rvSearchedRecordsMovies, rvSearchedRecordsSeries, containerPrograms, rvProgramChannel, rvPrograms, tvProgramNameRightSide, tvProgramStartDateRight, tvProgramStopDateRight, pbRecentWatch, tvDescription, viewDialogShadow);
    }
    // Converts the numeric id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
