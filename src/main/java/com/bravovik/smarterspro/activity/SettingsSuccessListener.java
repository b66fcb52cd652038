package com.bravovik.smarterspro.activity;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Forwards success to the CustomDialogBox.onDeleteWatchedComplete handler.
 */
public final class SettingsSuccessListener implements OnSuccessListener {
    /**
     * Only the callback is captured; this listener holds no activity reference.
     */
    public final u9.l_2 callback;

    public SettingsSuccessListener(u9.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        SettingsActivity.CustomDialogBox.onDeleteWatchedComplete(callback, result);
    }
}
