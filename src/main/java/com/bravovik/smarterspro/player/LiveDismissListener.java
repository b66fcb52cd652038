/*
 * Stateless dismiss listener: it captures nothing, so only the dismissed dialog reaches
 * onSubtitleFontPopUpDismiss.
 */
package com.bravovik.smarterspro.player;

import android.content.DialogInterface;

public final class LiveDismissListener implements DialogInterface.OnDismissListener {
    @Override public final void onDismiss(DialogInterface dialog) { BravovikPlayerIJKLive.onSubtitleFontPopUpDismiss(dialog); }
}
