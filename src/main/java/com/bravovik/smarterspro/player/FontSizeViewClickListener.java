/*
 * Click listener that holds only a font-size dialog, with no core reference, and hands the clicked
 * view to a static method on that dialog class.
 */
package com.bravovik.smarterspro.player;

import android.view.View;

public final class FontSizeViewClickListener implements View.OnClickListener {
    public final BravovikPlayerIJKCore.CustomDialogFontSize fontSizeDialog;
    public FontSizeViewClickListener(BravovikPlayerIJKCore.CustomDialogFontSize fontSizeDialog) {
        this.fontSizeDialog = fontSizeDialog;
    }
    @Override public final void onClick(View v) {
        BravovikPlayerIJKCore.CustomDialogFontSize.onFontSizeDialogClick(fontSizeDialog, v);
    }
}
