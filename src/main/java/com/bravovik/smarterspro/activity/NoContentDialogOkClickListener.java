/*
 * Routes a click to CustomDialogNoContentAvailable.onLogoutClicked. It passes the import activity,
 * the no-content dialog and the clicked view, and holds no state beyond those two final
 * references.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class NoContentDialogOkClickListener implements View.OnClickListener {
   public final ImportDataActivity activity;
   public final ImportDataActivity.CustomDialogNoContentAvailable noContentDialog;

   public NoContentDialogOkClickListener(ImportDataActivity activity, ImportDataActivity.CustomDialogNoContentAvailable noContentDialog) {
      this.activity = activity;
      this.noContentDialog = noContentDialog;
   }

   @Override
   public final void onClick(View view) {
      ImportDataActivity.CustomDialogNoContentAvailable.onLogoutClicked(this.activity, this.noContentDialog, view);
   }
}
