/*
 * Holds typed references to the views of the fragment_live layout, so callers reach them without
 * their own lookups. inflate builds the view tree and hands it to bind. bind looks up each of the
 * ten required children by id and builds the binding only when all are present; otherwise it
 * throws, naming the first id that was missing. getRoot returns the FrameLayout at the top of the
 * tree, the view a fragment returns from onCreateView.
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

public final class FragmentLiveBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final LinearLayout clTopCategories;

  @NonNull
  public final LinearLayout clCat1;

  @NonNull
  public final TextView tvCat1;

  @NonNull
  public final LinearLayout clCat2;

  @NonNull
  public final TextView tvCat2;

  @NonNull
  public final LinearLayout clAllCat;

  @NonNull
  public final LinearLayout llLiveContainer;

  @NonNull
  public final RecyclerView rvMainContent;

  @NonNull
  public final TextView containerNoContent;

  private FragmentLiveBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout appBarLayout, @NonNull LinearLayout clTopCategories, @NonNull LinearLayout clCat1, @NonNull TextView tvCat1, @NonNull LinearLayout clCat2, @NonNull TextView tvCat2, @NonNull LinearLayout clAllCat, @NonNull LinearLayout llLiveContainer, @NonNull RecyclerView rvMainContent, @NonNull TextView containerNoContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTopCategories = clTopCategories;
    this.clCat1 = clCat1;
    this.tvCat1 = tvCat1;
    this.clCat2 = clCat2;
    this.tvCat2 = tvCat2;
    this.clAllCat = clAllCat;
    this.llLiveContainer = llLiveContainer;
    this.rvMainContent = rvMainContent;
    this.containerNoContent = containerNoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; parent is still passed so the root's layout attributes become params for it.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in field order, and each break skips the rest, so if tv_cat1 and cl_cat2 were
    // both absent the message names only tv_cat1.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when rootView is not a ViewGroup.
      LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_categories;
      LinearLayout clTopCategories = ViewBindings.findChildViewById(rootView, id);
      if (clTopCategories == null) {
        break missingId;
      }

      id = R.id.cl_cat1;
      LinearLayout clCat1 = ViewBindings.findChildViewById(rootView, id);
      if (clCat1 == null) {
        break missingId;
      }

      id = R.id.tv_cat1;
      TextView tvCat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat1 == null) {
        break missingId;
      }

      id = R.id.cl_cat2;
      LinearLayout clCat2 = ViewBindings.findChildViewById(rootView, id);
      if (clCat2 == null) {
        break missingId;
      }

      id = R.id.tv_cat2;
      TextView tvCat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat2 == null) {
        break missingId;
      }

      id = R.id.cl_all_cat;
      LinearLayout clAllCat = ViewBindings.findChildViewById(rootView, id);
      if (clAllCat == null) {
        break missingId;
      }

      id = R.id.ll_live_container;
      LinearLayout llLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLiveContainer == null) {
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

      // The cast runs only after every lookup succeeds; a layout whose root is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentLiveBinding((FrameLayout) rootView, appBarLayout, clTopCategories, clCat1, tvCat1, clCat2, tvCat2, clAllCat, llLiveContainer, rvMainContent, containerNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
