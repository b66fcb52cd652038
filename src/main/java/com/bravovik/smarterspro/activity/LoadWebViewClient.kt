package com.bravovik.smarterspro.activity

import android.webkit.WebView
import android.webkit.WebViewClient
import com.bravovik.smarterspro.utils.Common

/** Keeps the page in the web view and takes the loader away once it has loaded. */
class LoadWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Common.dismissProgressLoader()
    }
}
