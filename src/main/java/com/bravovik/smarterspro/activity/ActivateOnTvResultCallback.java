/*
 * Receives an activity result and passes it, cast to ScanIntentResult, to
 * ActivateOnTVActivity.handleActivityResult along with the captured activity.
 */
package com.bravovik.smarterspro.activity;

import androidx.activity.result.ActivityResultCallback;

public final class ActivateOnTvResultCallback implements ActivityResultCallback {
   public final ActivateOnTVActivity activity;

   public ActivateOnTvResultCallback(ActivateOnTVActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      // A result of any other type fails here with ClassCastException.
      ActivateOnTVActivity.handleActivityResult(this.activity, (com.journeyapps.barcodescanner.ScanIntentResult) result);
   }
}
