/*
 * On dialog dismissal, passes the keyboard callback captured at construction and the dismissed
 * DialogInterface to the static Common.onKeyboardDismiss, so one shared handler serves any
 * callback instance.
 */
package com.bravovik.smarterspro.utils;

import android.content.DialogInterface;

import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener;

public final class KeyboardDismissListener implements DialogInterface.OnDismissListener {
    public final CustomKeyboardCallbackListener callbackListener;

    public KeyboardDismissListener(CustomKeyboardCallbackListener customKeyboardCallbackListener) {
        this.callbackListener = customKeyboardCallbackListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Common.onKeyboardDismiss(this.callbackListener, dialogInterface);
    }
}
