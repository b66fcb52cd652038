/*
 * Click listener that binds a core and one of its font-size dialogs, so the clicked view goes to a
 * static method on the dialog class along with both references.
 */
package com.bravovik.smarterspro.player;

import android.view.View;

public final class CoreFontSizeClickListener implements View.OnClickListener {
    public final BravovikPlayerIJKCore core;
    public final BravovikPlayerIJKCore.CustomDialogFontSize fontSizeDialog;
    public CoreFontSizeClickListener(BravovikPlayerIJKCore core, BravovikPlayerIJKCore.CustomDialogFontSize fontSizeDialog) {
        this.core = core;
        this.fontSizeDialog = fontSizeDialog;
    }
    @Override public final void onClick(View v) {
        BravovikPlayerIJKCore.CustomDialogFontSize.onFontSizeOptionClick(core, fontSizeDialog, v);
    }
}
