/*
 * Holds typed references to the views of the activity_app_in_purchase layout, whose root is a
 * LinearLayout, so callers can reach its product, restore, sign-in, verify-purchase and account
 * controls without findViewById. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required id in a fixed order and calls the private constructor only
 * when every one is found. A missing view stops binding at the first absent id with a
 * NullPointerException naming it. A root that is not a LinearLayout fails the cast only after all
 * lookups succeed.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;

public final class ActivityAppInPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * One of four LinearLayouts whose names start with container. The binding only holds them;
   * showing, hiding or filling them is left to the caller.
   */
  @NonNull
  public final LinearLayout containerPremium;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView purchaseButton;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final LinearLayout containerVerifyPurchase;

  @NonNull
  public final TextView btnVerifySignIn;

  @NonNull
  public final TextView btnVerifyLater;

  @NonNull
  public final LinearLayout containerSignIn;

  /**
   * The three EditTexts are the only editable views bound here. Every control named btn, and
   * purchaseButton as well, is a TextView.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout containerAccount;

  @NonNull
  public final TextView tvAccountEmail;

  @NonNull
  public final TextView btnDevices;

  @NonNull
  public final TextView btnClearDevices;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnLogout;

  /**
   * Private, so instances come only from bind. Arguments arrive in the same order as the fields
   * are declared, and each is stored once in a final field.
   */
  private ActivityAppInPurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack, @NonNull TextView tvTitle, @NonNull ProgressBar progressBar, @NonNull LinearLayout containerPremium, @NonNull TextView tvProductTitle, @NonNull TextView tvProductPrice, @NonNull TextView purchaseButton, @NonNull TextView btnRestore, @NonNull TextView tvSignIn, @NonNull TextView tvSignUp, @NonNull LinearLayout containerVerifyPurchase, @NonNull TextView btnVerifySignIn, @NonNull TextView btnVerifyLater, @NonNull LinearLayout containerSignIn, @NonNull EditText etName, @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull TextView btnSubmit, @NonNull TextView tvForgotPassword, @NonNull TextView btnCancel, @NonNull LinearLayout containerAccount, @NonNull TextView tvAccountEmail, @NonNull TextView btnDevices, @NonNull TextView btnClearDevices, @NonNull TextView btnRefresh, @NonNull TextView btnLogout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.progressBar = progressBar;
    this.containerPremium = containerPremium;
    this.tvProductTitle = tvProductTitle;
    this.tvProductPrice = tvProductPrice;
    this.purchaseButton = purchaseButton;
    this.btnRestore = btnRestore;
    this.tvSignIn = tvSignIn;
    this.tvSignUp = tvSignUp;
    this.containerVerifyPurchase = containerVerifyPurchase;
    this.btnVerifySignIn = btnVerifySignIn;
    this.btnVerifyLater = btnVerifyLater;
    this.containerSignIn = containerSignIn;
    this.etName = etName;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.btnSubmit = btnSubmit;
    this.tvForgotPassword = tvForgotPassword;
    this.btnCancel = btnCancel;
    this.containerAccount = containerAccount;
    this.tvAccountEmail = tvAccountEmail;
    this.btnDevices = btnDevices;
    this.btnClearDevices = btnClearDevices;
    this.btnRefresh = btnRefresh;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAppInPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params, and attaching is
    // done separately by addView. parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_in_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they share its checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAppInPurchaseBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // The labeled block gives a single failure exit: any null lookup breaks out to the throw
    // below, and success returns from inside the block.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views under rootView, so the root itself is never matched
      // even if it carries this id.
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.container_premium;
      LinearLayout containerPremium = ViewBindings.findChildViewById(rootView, id);
      if (containerPremium == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      TextView purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both tv_sign_in and btn_logout are absent, only
      // tv_sign_in is reported, because binding stops at the first null.
      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.container_verify_purchase;
      LinearLayout containerVerifyPurchase = ViewBindings.findChildViewById(rootView, id);
      if (containerVerifyPurchase == null) {
        break missingId;
      }

      id = R.id.btn_verify_sign_in;
      TextView btnVerifySignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifySignIn == null) {
        break missingId;
      }

      id = R.id.btn_verify_later;
      TextView btnVerifyLater = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyLater == null) {
        break missingId;
      }

      id = R.id.container_sign_in;
      LinearLayout containerSignIn = ViewBindings.findChildViewById(rootView, id);
      if (containerSignIn == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.container_account;
      LinearLayout containerAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_email;
      TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }

      id = R.id.btn_devices;
      TextView btnDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnDevices == null) {
        break missingId;
      }

      id = R.id.btn_clear_devices;
      TextView btnClearDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDevices == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // Reached only when all 26 child views were found. The cast requires the root to be a
      // LinearLayout.
      return new ActivityAppInPurchaseBinding((LinearLayout) rootView, ivBack, tvTitle, progressBar, containerPremium, tvProductTitle, tvProductPrice, purchaseButton, btnRestore, tvSignIn, tvSignUp, containerVerifyPurchase, btnVerifySignIn, btnVerifyLater, containerSignIn, etName, etEmail, etPassword, btnSubmit, tvForgotPassword, btnCancel, containerAccount, tvAccountEmail, btnDevices, btnClearDevices, btnRefresh, btnLogout);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message identifies
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
