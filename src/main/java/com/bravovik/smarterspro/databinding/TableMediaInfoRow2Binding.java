/*
 * Gives typed access to the TableRow root and the name and value TextViews of the
 * table_media_info_row2 layout. Each inflate overload inflates that layout and hands the root to
 * bind. bind resolves both children by id and returns a binding only if both exist, throwing
 * otherwise. The private constructor leaves bind as the single entry point.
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

public final class TableMediaInfoRow2Binding {
  private final TableRow rootView;

  public final TextView name;

  public final TextView value;

  private TableMediaInfoRow2Binding(TableRow rootView, TextView name,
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

  public static TableMediaInfoRow2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TableMediaInfoRow2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, with parent used only for layout params, then added by hand
    // when requested. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.table_media_info_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TableMediaInfoRow2Binding bind(View rootView) {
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
      return new TableMediaInfoRow2Binding((TableRow) rootView, name, value);
    }
    // Because id is reassigned before each lookup, it identifies the view that was not found. Its
    // resource name is appended to the StringDecoder.decrypt text in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("ScKit-8489f8ef42e16f5cbe8278c27483abc0e50846171c47624c8038efef1e910420",
            "ScKit-e0ab251e96582f4a").concat(missingId));
  }
}
