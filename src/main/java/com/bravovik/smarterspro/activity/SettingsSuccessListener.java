/*
 * Task success listener that forwards the task result, together with a Kotlin function captured at
 * construction, to a static settings-dialog handler.
 */
package com.bravovik.smarterspro.activity;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Forwards success to the CustomDialogBox.onDeleteWatchedComplete handler.
 */
public final class SettingsSuccessListener implements OnSuccessListener {
    /**
     * Raw Function1; its argument and return types are not checked here.
     */
    public final Function1 callback;

    public SettingsSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result object is passed through untyped; the callback comes first.
        SettingsActivity.CustomDialogBox.onDeleteWatchedComplete(callback, result);
    }
}
