/*
 * Binds the activity_my_account layout, whose root is a LinearLayout, and exposes its seven child
 * views as typed fields: one ImageView, five TextViews and one Button. inflate creates the tree,
 * optionally adds it to a parent, and then calls bind. bind checks each id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView expiryDate;

  /**
   * This is a TextView, not a flag. bind only finds it; any text it shows is set by the layout or
   * by callers.
   */
  @NonNull
  public final TextView isTrial;

  @NonNull
  public final TextView activeConnections;

  @NonNull
  public final TextView maxConnections;

  /**
   * Typed as Button, so the view with this id must be a Button or a subclass of it, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Button btBuyPremiumVersion;

  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView username, @NonNull TextView expiryDate, @NonNull TextView isTrial, @NonNull TextView activeConnections, @NonNull TextView maxConnections, @NonNull Button btBuyPremiumVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.username = username;
    this.expiryDate = expiryDate;
    this.isTrial = isTrial;
    this.activeConnections = activeConnections;
    this.maxConnections = maxConnections;
    this.btBuyPremiumVersion = btBuyPremiumVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; the view is added to parent only below, and only when asked. A
    // true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding the missing view's id, which the throw
    // below turns into a name.
    missingId: {
      // Lookups follow field order, which decides which id is reported when more than one is
      // missing.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.is_trial;
      TextView isTrial = ViewBindings.findChildViewById(rootView, id);
      if (isTrial == null) {
        break missingId;
      }

      id = R.id.active_connections;
      TextView activeConnections = ViewBindings.findChildViewById(rootView, id);
      if (activeConnections == null) {
        break missingId;
      }

      id = R.id.max_connections;
      TextView maxConnections = ViewBindings.findChildViewById(rootView, id);
      if (maxConnections == null) {
        break missingId;
      }

      id = R.id.bt_buy_premium_version;
      Button btBuyPremiumVersion = ViewBindings.findChildViewById(rootView, id);
      if (btBuyPremiumVersion == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityMyAccountBinding((LinearLayout) rootView, ivBack, username, expiryDate, isTrial, activeConnections, maxConnections, btBuyPremiumVersion);
    }
    // For example, if expiry_date is the first missing view, the name reads
    // com.bravovik.smarterspro:id/expiry_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
