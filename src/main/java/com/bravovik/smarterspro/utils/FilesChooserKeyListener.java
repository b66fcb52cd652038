/*
 * Routes key events on the chooser dialog to the static FilesChooserDialog.onChooserKey, together
 * with a path string fixed at construction.
 */
package com.bravovik.smarterspro.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class FilesChooserKeyListener implements DialogInterface.OnKeyListener {
    public final FilesChooserDialog chooserDialog;
    public final String path;

    public FilesChooserKeyListener(FilesChooserDialog filesChooserDialog, String str) {
        this.chooserDialog = filesChooserDialog;
        this.path = str;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returns the handler's result as is. Under the OnKeyListener contract, true marks the key
        // as consumed.
        return FilesChooserDialog.onChooserKey(this.chooserDialog, this.path, dialogInterface, i, keyEvent);
    }
}
