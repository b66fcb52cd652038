/*
 * Binds the activity_splash layout, exposing its logo image and an authorization container as
 * final fields beside the ConstraintLayout root. bind requires both children; if either is
 * missing, nothing is constructed and a NullPointerException carrying that child's resource name
 * is thrown.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerCheckAuthorization;

  @NonNull
  public final ImageView ivLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerCheckAuthorization, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.containerCheckAuthorization = containerCheckAuthorization;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // This branch never runs through the single-argument inflate, which passes false for
    // attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing:
      // container_check_authorization is checked before iv_logo, so if both are absent the message
      // names the container.
      id = R.id.container_check_authorization;
      LinearLayout containerCheckAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckAuthorization == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, containerCheckAuthorization,
          ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers are not forced to handle it;
    // its text is the decrypted prefix followed by the name from getResourceName.
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-4cc719ed3e9632cffdd6150c31ad5ba91dcd30a55f543bb56270e8820c01137f","ScKit-f0cb80674f9a78bd").concat(missingId));
  }
}
