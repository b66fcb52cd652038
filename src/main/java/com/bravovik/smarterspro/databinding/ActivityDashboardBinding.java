/*
 * Holds typed references to the views of the activity_dashboard layout, whose root is a
 * FrameLayout: a LinearLayout, nine TextViews, a ProgressBar, a ViewPager2 and a plain View.
 * inflate creates the layout and passes its root to bind. bind finds each of the 13 required
 * children in declaration order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bravovik.smarterspro.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMovies;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvActivateOnTv;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding only holds the ViewPager2; its adapter and page changes are set by the caller.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Bound as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewDialogShadow;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityDashboardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llHeader, @NonNull TextView tvHome, @NonNull TextView tvLive, @NonNull TextView tvMovies, @NonNull TextView tvSeries, @NonNull TextView tvSearch, @NonNull TextView tvSettings, @NonNull TextView tvMyAccount, @NonNull TextView tvActivateOnTv, @NonNull TextView tvLogout, @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewpager, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvHome = tvHome;
    this.tvLive = tvLive;
    this.tvMovies = tvMovies;
    this.tvSeries = tvSeries;
    this.tvSearch = tvSearch;
    this.tvSettings = tvSettings;
    this.tvMyAccount = tvMyAccount;
    this.tvActivateOnTv = tvActivateOnTv;
    this.tvLogout = tvLogout;
    this.progressBar = progressBar;
    this.viewpager = viewpager;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the failure message can name it.
    int id;
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_movies;
      TextView tvMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvMovies == null) {
        break missingId;
      }

      id = R.id.tv_series;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_activate_on_tv;
      TextView tvActivateOnTv = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateOnTv == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // R.id.progress_bar is a single id shared by every layout that uses that name. The search is
      // limited to this rootView, so only the dashboard's own bar is found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.view_dialog_shadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Runs only when all 13 views were found. The cast requires the root to be a FrameLayout.
      return new ActivityDashboardBinding((FrameLayout) rootView, llHeader, tvHome, tvLive, tvMovies, tvSeries, tvSearch, tvSettings, tvMyAccount, tvActivateOnTv, tvLogout, progressBar, viewpager, viewDialogShadow);
    }
    // Names the first missing view by its full resource name before failing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
