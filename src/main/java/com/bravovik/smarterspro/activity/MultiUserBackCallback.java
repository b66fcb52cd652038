/*
 * A back callback for OnBackInvokedDispatcher that calls MultiUserActivity.invokeBackPressHandler
 * on the activity captured at construction whenever it is invoked.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedCallback;

public final class MultiUserBackCallback implements OnBackInvokedCallback {
   public final MultiUserActivity activity;

   public MultiUserBackCallback(MultiUserActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBackInvoked() {
      MultiUserActivity.invokeBackPressHandler(this.activity);
   }
}
