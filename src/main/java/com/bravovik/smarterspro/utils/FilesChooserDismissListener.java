/*
 * When the chooser dialog is dismissed, hands the FilesChooserDialog captured at construction and
 * the dismissed DialogInterface to the static FilesChooserDialog.onChooserDismiss.
 */
package com.bravovik.smarterspro.utils;

import android.content.DialogInterface;

public final class FilesChooserDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Kept so the static handler knows which chooser instance was dismissed.
     */
    public final FilesChooserDialog chooserDialog;

    public FilesChooserDismissListener(FilesChooserDialog filesChooserDialog) {
        this.chooserDialog = filesChooserDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        FilesChooserDialog.onChooserDismiss(this.chooserDialog, dialogInterface);
    }
}
