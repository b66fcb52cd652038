package com.bravovik.smarterspro.miscelleneious.common;

import android.app.Activity;
import android.app.ProgressDialog;

import com.bravovik.smarterspro.R;

/**
 * The progress dialog shown over an activity while a stream is handed to the Cast device.
 */
public class Utils {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Activity activity) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.cast_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Dialog.dismiss may be called from any thread: it posts to the dialog's own thread. */
    public static void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
