/*
 * Holds typed references to the views of the QR-code scanning layout: a FrameLayout root with a
 * DecoratedBarcodeView and a back TextView. Both inflate methods end in bind, and bind can also
 * take a root that is already inflated. bind looks up each view by ID and throws if any is absent,
 * so a returned instance always carries non-null views.
 */
package com.bravovik.smarterspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravovik.smarterspro.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Typed as TextView here, while the other screens use an ImageView under the same iv_back ID.
   * This layout must therefore put a TextView or a subclass there, or the implicit cast after the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  private ActivityScanQrCodeBinding(@NonNull FrameLayout rootView, @NonNull DecoratedBarcodeView zxingBarcodeScanner, @NonNull TextView ivBack) {
    this.rootView = rootView;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityScanQrCodeBinding((FrameLayout) rootView, zxingBarcodeScanner, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
