/*
 * Binds the list_devices_adapter layout, a ConstraintLayout root with a RadioButton and a name
 * label. Inflate builds the view, and bind then checks iv_checkbox followed by tv_name. Bind
 * throws a NullPointerException with the name of the first missing id.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class ListDevicesAdapterBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind sets it by a cast, not by an id lookup.
   */
  public final ConstraintLayout clDeviceList;

  public final RadioButton ivCheckbox;

  public final TextView tvName;

  private ListDevicesAdapterBinding(ConstraintLayout rootView,
      ConstraintLayout clDeviceList, RadioButton ivCheckbox,
      TextView tvName) {
    this.rootView = rootView;
    this.clDeviceList = clDeviceList;
    this.ivCheckbox = ivCheckbox;
    this.tvName = tvName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListDevicesAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListDevicesAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind gets the layout root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.list_devices_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListDevicesAdapterBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type fails with ClassCastException before
      // id is ever assigned.
      ConstraintLayout clDeviceList = (ConstraintLayout) rootView;

      id = R.id.iv_checkbox;
      RadioButton ivCheckbox = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListDevicesAdapterBinding((ConstraintLayout) rootView, clDeviceList, ivCheckbox,
          tvName);
    }
    // Only reached by a break, so id is always assigned here; it is either R.id.iv_checkbox or
    // R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-5c24c93c1b36486715593dba94cae7cf45c4af772847fd0fa23a9012c36f27cb", "ScKit-c04bed6d5def168e").concat(missingId));
  }
}
