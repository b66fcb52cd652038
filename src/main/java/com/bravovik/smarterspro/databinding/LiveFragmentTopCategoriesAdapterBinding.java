/*
 * Binds the live_fragment_top_categories_adapter layout, a LinearLayout root holding an inner
 * LinearLayout and a category-name label. Both inflate methods end in bind. Bind requires cl_cat
 * and tv_categories_name and otherwise throws a NullPointerException naming the first one missing.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class LiveFragmentTopCategoriesAdapterBinding {
  private final LinearLayout rootView;

  /**
   * A child found by the cl_cat id, whereas llCategoriesAdapter is the root view and the same
   * object getRoot returns.
   */
  public final LinearLayout clCat;

  public final LinearLayout llCategoriesAdapter;

  public final TextView tvCategoriesName;

  private LiveFragmentTopCategoriesAdapterBinding(LinearLayout rootView,
      LinearLayout clCat, LinearLayout llCategoriesAdapter,
      TextView tvCategoriesName) {
    this.rootView = rootView;
    this.clCat = clCat;
    this.llCategoriesAdapter = llCategoriesAdapter;
    this.tvCategoriesName = tvCategoriesName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LiveFragmentTopCategoriesAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveFragmentTopCategoriesAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root rather than the parent;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_top_categories_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveFragmentTopCategoriesAdapterBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cl_cat;
      LinearLayout clCat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCat == null) {
        break missingId;
      }

      // Cast of the root; throws ClassCastException if it is not a LinearLayout, raised only after
      // cl_cat was found.
      LinearLayout llCategoriesAdapter = (LinearLayout) rootView;

      id = R.id.tv_categories_name;
      TextView tvCategoriesName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesName == null) {
        break missingId;
      }

      return new LiveFragmentTopCategoriesAdapterBinding((LinearLayout) rootView, clCat,
          llCategoriesAdapter, tvCategoriesName);
    }
    // Reached only through a break; for example, a layout lacking tv_categories_name has that
    // resource name appended to the StringDecryptor.decrypt message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-7eb578b6e89e20853891dded40d803fa8ae8f7839336d4d547b5718edb5f83e0", "ScKit-643855e5629f4eef").concat(missingId));
  }
}
