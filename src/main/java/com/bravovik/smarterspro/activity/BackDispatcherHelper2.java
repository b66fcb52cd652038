/*
 * Returns the OnBackInvokedDispatcher of an APPInPurchaseActivity; that platform method exists
 * only from API level 33.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherHelper2 {
   public static OnBackInvokedDispatcher getBackDispatcher(APPInPurchaseActivity activity) {
      OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
      return onBackInvokedDispatcher;
   }
}
