package com.renvavo.rebrand.TASK;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public class RTXWebView extends WebView {

    private static final String DEFAULT_URL = com.renvavo.rebrand.mURL.PanelURL + StringDecryptor.decrypt("ScKit-25e79e7019869699d1c4236dd688e024", "ScKit-504e58a3ca55cf3f");
    private static final int SCROLL_DELAY = 100; // Delay in milliseconds
    private Handler handler;
    private boolean isScrolling = false;

    public RTXWebView(Context context) {
        super(context);
    }

    public RTXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTXWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init() {

    }

    public void scrollToBottom() {
    }

    public void stopScrolling() {
    }
}
