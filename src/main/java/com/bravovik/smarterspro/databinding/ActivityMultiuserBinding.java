/*
 * Binds the activity_multiuser layout. inflate builds the tree and bind looks up its six child
 * views by id, in field order. bind returns a binding only when all six exist; otherwise it throws
 * a NullPointerException with the resource name of the first missing id. The root is cast to
 * FrameLayout, so the layout's top view must be one.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;

public final class ActivityMultiuserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvMultiuser;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Plain View, fetched like the others. bind gives it no listener and sets no visibility, so its
   * behaviour comes from the layout or from callers.
   */
  @NonNull
  public final View vLayerPreventClick;

  /**
   * Shares its id with a view in the movies-info layout. Lookups are scoped to each binding's own
   * root, so the two never mix.
   */
  @NonNull
  public final View viewDialogShadow;

  private ActivityMultiuserBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clMainContainer, @NonNull ImageView ivLogo, @NonNull RecyclerView rvMultiuser, @NonNull ProgressBar progressBar, @NonNull View vLayerPreventClick, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.clMainContainer = clMainContainer;
    this.ivLogo = ivLogo;
    this.rvMultiuser = rvMultiuser;
    this.progressBar = progressBar;
    this.vLayerPreventClick = vLayerPreventClick;
    this.viewDialogShadow = viewDialogShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiuserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiuserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches by hand below. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_multiuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiuserBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, leaving id set to the missing view's id for the message
    // below.
    missingId: {
      id = R.id.cl_main_container;
      ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_multiuser;
      RecyclerView rvMultiuser = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiuser == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.v_layer_prevent_click;
      View vLayerPreventClick = ViewBindings.findChildViewById(rootView, id);
      if (vLayerPreventClick == null) {
        break missingId;
      }

      id = R.id.view_dialog_shadow;
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityMultiuserBinding((FrameLayout) rootView, clMainContainer, ivLogo, rvMultiuser, progressBar, vLayerPreventClick, viewDialogShadow);
    }
    // Only the first missing id in lookup order appears in the message, even if later ones are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
