/*
 * Gives typed access to the ConstraintLayout root and the five children of the webview_popup
 * layout: a TextView, a LinearLayout, a ProgressBar, a second TextView and a WebView. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks the children up in a fixed
 * order and builds the binding only if all five are found. The first missing one stops the search
 * and is reported in a NullPointerException.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import strings.protection.runtime.text.decoding.core.StringDecoder;

public final class WebviewPopupBinding {
  private final ConstraintLayout rootView;

  public final TextView closeWebview;

  public final LinearLayout llExpandable;

  public final ProgressBar prg;

  public final TextView tvTitle;

  public final WebView webview;

  private WebviewPopupBinding(ConstraintLayout rootView, TextView closeWebview,
      LinearLayout llExpandable, ProgressBar prg, TextView tvTitle,
      WebView webview) {
    this.rootView = rootView;
    this.closeWebview = closeWebview;
    this.llExpandable = llExpandable;
    this.prg = prg;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static WebviewPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebviewPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The popup is inflated unattached, with parent only supplying layout params. It is then added
    // with addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.webview_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebviewPopupBinding bind(View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    // Lookups run in the order close_webview, ll_expandable, prg, tv_title, webview. If, for
    // example, prg and webview are both absent, only prg is reported, because the break happens at
    // the first null.
    missingId: {
      id = R.id.close_webview;
      TextView closeWebview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeWebview == null) {
        break missingId;
      }

      id = R.id.ll_expandable;
      LinearLayout llExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExpandable == null) {
        break missingId;
      }

      id = R.id.prg;
      ProgressBar prg = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (prg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new WebviewPopupBinding((ConstraintLayout) rootView, closeWebview, llExpandable, prg,
          tvTitle, webview);
    }
    // id holds the id of the lookup that broke out. Its resource name is appended to the
    // StringDecoder.decrypt text to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("ScKit-9ce437b2748ddb4b5ced3a15b31330d89adbb872cbf6c7bea2414f39e0ba90e6",
            "ScKit-50a056fd364f5cca").concat(missingId));
  }
}
