/*
 * Dialog dismiss listener that passes the adapter captured at construction and the dismissed
 * dialog to the static MultiUserAdapter.onDeleteDialogDismissed each time that dialog closes.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class MultiUserDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MultiUserAdapter adapter;

    public MultiUserDialogDismissListener(MultiUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        MultiUserAdapter.onDeleteDialogDismissed(this.adapter, dialogInterface);
    }
}
