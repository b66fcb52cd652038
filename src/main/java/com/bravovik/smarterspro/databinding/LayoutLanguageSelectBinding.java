/*
 * Binds the layout_language_select layout, a ConstraintLayout root with a tick image, a title and
 * a subtext line, to typed fields. Both inflate overloads end in bind. Bind checks for iv_tick,
 * tv_sub_text and tv_title in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class LayoutLanguageSelectBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivTick;

  /**
   * The root itself, assigned in bind by a cast; it and getRoot refer to the same
   * ConstraintLayout.
   */
  public final ConstraintLayout llContainer;

  public final TextView tvSubText;

  public final TextView tvTitle;

  private LayoutLanguageSelectBinding(ConstraintLayout rootView,
      ImageView ivTick, ConstraintLayout llContainer,
      TextView tvSubText, TextView tvTitle) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.llContainer = llContainer;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutLanguageSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLanguageSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLanguageSelectBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_tick;
      ImageView ivTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.tv_sub_text;
      TextView tvSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutLanguageSelectBinding((ConstraintLayout) rootView, ivTick, llContainer,
          tvSubText, tvTitle);
    }
    // id holds the failed lookup; if only tv_title is absent, id equals R.id.tv_title and that
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-a6dc0c86d893dcdd5889442ec04911ffbe39897409dd714b8a95bf0c0759e0e1", "ScKit-543640014daf033c").concat(missingId));
  }
}
