/*
 * Binds the item_progress_live layout, whose root is a ShimmerFrameLayout, to typed fields for its
 * category title and see-all text. Both inflate methods lead into bind. Bind requires both
 * TextViews to be present and otherwise throws a NullPointerException naming the missing id.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravovik.smarterspro.R;

import androidx.viewbinding.ViewBindings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class ItemProgressLiveBinding {
  private final ShimmerFrameLayout rootView;

  public final TextView categoryName;

  /**
   * Same object as the root: bind casts the root view instead of looking it up.
   */
  public final ShimmerFrameLayout rootContainer;

  public final TextView tvSeeAll;

  private ItemProgressLiveBinding(ShimmerFrameLayout rootView,
      TextView categoryName, ShimmerFrameLayout rootContainer,
      TextView tvSeeAll) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.rootContainer = rootContainer;
    this.tvSeeAll = tvSeeAll;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ItemProgressLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProgressLiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout parameters; attaching happens afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_progress_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProgressLiveBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout fails here with a ClassCastException, after
      // category_name has already been found.
      ShimmerFrameLayout rootContainer = (ShimmerFrameLayout) rootView;

      id = R.id.tv_see_all;
      TextView tvSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new ItemProgressLiveBinding((ShimmerFrameLayout) rootView, categoryName, rootContainer,
          tvSeeAll);
    }
    // Reached only through a break; id names the first missing view, which is tv_see_all if
    // category_name was found but tv_see_all was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("ScKit-af2810e33e76b522c63185e2831821d270efae184b6ad319b9fd04be302184a4", "ScKit-b3a0f8f5053f2571").concat(missingId));
  }
}
