/*
 * Dismiss callback that hands the closed dialog and the captured MultiUserAdapter to
 * hideShadowOnDismiss.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class MultiUserDeletePlaylistDismissListener implements DialogInterface.OnDismissListener {
    public final MultiUserAdapter adapter;

    public MultiUserDeletePlaylistDismissListener(MultiUserAdapter multiUserAdapter) {
        this.adapter = multiUserAdapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The target is a static method on MultiUserAdapter$deletePlaylist$1, not on
        // MultiUserAdapter itself, so that class must stay reachable from this package.
        MultiUserAdapter$deletePlaylist$1.hideShadowOnDismiss(adapter, dialogInterface);
    }
}
