/*
 * Dialog dismiss listener that hands the dismissed dialog and the adapter captured at construction
 * to the static MasterSearchAdapter.onPasswordDialogDismiss whenever that dialog closes.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class MasterSearchDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MasterSearchAdapter adapter;

    public MasterSearchDialogDismissListener(MasterSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        MasterSearchAdapter.onPasswordDialogDismiss(this.adapter, dialogInterface);
    }
}
