/*
 * Forwards an item click to the static CustomDialogFileChooser.onItemClick with both the outer
 * FilesChooserDialog and the inner chooser, so one handler can reach the state of either. The
 * argument order in the call matches the constructor's.
 */
package com.bravovik.smarterspro.utils;

import android.view.View;

public final class FilesChooserItemClickListener implements View.OnClickListener {
    public final FilesChooserDialog.CustomDialogFileChooser fileChooser;
    public final FilesChooserDialog chooserDialog;

    public FilesChooserItemClickListener(FilesChooserDialog filesChooserDialog, FilesChooserDialog.CustomDialogFileChooser customDialogFileChooser) {
        this.chooserDialog = filesChooserDialog;
        this.fileChooser = customDialogFileChooser;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilesChooserDialog.CustomDialogFileChooser.onItemClick(this.chooserDialog, this.fileChooser, view);
    }
}
