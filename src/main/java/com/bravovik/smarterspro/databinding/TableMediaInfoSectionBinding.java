/*
 * Gives typed access to the TableRow root and its single name TextView from the
 * table_media_info_section layout. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up name by id and either builds the binding or throws with that id's resource
 * name. Instances come only from bind, since the constructor is private.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import strings.protection.runtime.text.decoding.core.StringDecoder;

public final class TableMediaInfoSectionBinding {
  private final TableRow rootView;

  public final TextView name;

  private TableMediaInfoSectionBinding(TableRow rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  public View getRoot() {
    return getRootRow();
  }

  public TableRow getRootRow() {
    return rootView;
  }

  public static TableMediaInfoSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TableMediaInfoSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent only provides layout params. Attaching is a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.table_media_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TableMediaInfoSectionBinding bind(View rootView) {
    // Breaks out to the error below when the required child view is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast expects the layout root to be a TableRow.
      return new TableMediaInfoSectionBinding((TableRow) rootView, name);
    }
    // With one child, id here is always R.id.name. The exception joins the StringDecoder.decrypt
    // text with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("ScKit-ba6c6c7dd162a81cfec471ade37213ffc2e0f88f35a732aa003afa977bb809b6",
            "ScKit-f26e822d437a9105").concat(missingId));
  }
}
