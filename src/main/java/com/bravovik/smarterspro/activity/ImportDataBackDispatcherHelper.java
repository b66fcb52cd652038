/*
 * Returns the OnBackInvokedDispatcher of an ImportDataActivity; the platform method exists only
 * from API level 33.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedDispatcher;

public abstract class ImportDataBackDispatcherHelper {
   public static OnBackInvokedDispatcher getBackDispatcher(ImportDataActivity activity) {
      OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
      return dispatcher;
   }
}
