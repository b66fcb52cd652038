/*
 * Binds the activity_web_view layout, which has a single required child: a WebView under a
 * ConstraintLayout root. bind either returns a binding that holds both, or throws a
 * NullPointerException naming the webview id when that child is absent.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching, if requested,
    // is done by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // There is only one lookup, so a break can only mean the webview id was not found, and the
    // reported name is always that of R.id.webview.
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when the webview
      // child exists.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-29ac60e7651ae9f16fd2aec915239266a895f123a2242cd83b4a37d083387477","ScKit-f7aabaed16a8b9db").concat(missingId));
  }
}
