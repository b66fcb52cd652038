/*
 * Forwards a click to the static FilesChooserDialog.CustomDialogFileChooser.onButtonClick, passing
 * the chooser given at construction and the clicked view.
 */
package com.bravovik.smarterspro.utils;

import android.view.View;

public final class FileChooserButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every click goes to this same chooser instance.
     */
    public final FilesChooserDialog.CustomDialogFileChooser fileChooser;

    public FileChooserButtonClickListener(FilesChooserDialog.CustomDialogFileChooser customDialogFileChooser) {
        this.fileChooser = customDialogFileChooser;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilesChooserDialog.CustomDialogFileChooser.onButtonClick(this.fileChooser, view);
    }
}
