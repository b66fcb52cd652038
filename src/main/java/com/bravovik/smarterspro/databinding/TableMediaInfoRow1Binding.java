/*
 * Gives typed access to the TableRow root and the name and value TextViews of the
 * table_media_info_row1 layout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds each child by id and builds an instance only when both are found, and throws
 * otherwise. The constructor is private, so bind is the only way to create one.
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

public final class TableMediaInfoRow1Binding {
  private final TableRow rootView;

  public final TextView name;

  public final TextView value;

  private TableMediaInfoRow1Binding(TableRow rootView, TextView name,
      TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  public View getRoot() {
    return getRootRow();
  }

  public TableRow getRootRow() {
    return rootView;
  }

  public static TableMediaInfoRow1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TableMediaInfoRow1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row here. A non-null parent only supplies layout params, and
    // attaching is done below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.table_media_info_row1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TableMediaInfoRow1Binding bind(View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast expects the layout root to be a TableRow.
      return new TableMediaInfoRow1Binding((TableRow) rootView, name, value);
    }
    // id still holds the lookup that failed. The exception text, from StringDecoder.decrypt with
    // the resource name appended, therefore names the first child missing, checking name before
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("ScKit-533461d9502a43dab50ee7f5265d2846ca8f753346abf77e7b8f02c6f9614022",
            "ScKit-9d1978cddb54a89a").concat(missingId));
  }
}
