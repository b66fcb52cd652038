/*
 * Shows a progress loader, reads a URL from the launching intent and opens it in a WebView with
 * JavaScript and automatic images enabled. onCreate inflates the binding before calling
 * loadWebView, which reads it.
 */
package com.bravovik.smarterspro.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import com.bravovik.smarterspro.databinding.ActivityWebViewBinding
import com.bravovik.smarterspro.utils.Common
import strings.protection.runtime.text.decoding.core.StringDecoder

class WebViewActivity : BaseActivity() {

    private var binding: ActivityWebViewBinding? = null
    private var finalURL: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView() {
        // Without a URL extra, the WebView's settings are left as they are and nothing is loaded.
        if (!finalURL.isNullOrEmpty()) {
            binding?.webview?.settings?.javaScriptEnabled = true
            binding?.webview?.settings?.loadsImagesAutomatically = true
            binding?.webview?.settings?.blockNetworkImage = false
            // Blocks http resources inside https pages.
            binding?.webview?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            binding?.webview?.loadUrl(finalURL!!)
            // LoadWebViewClient is attached only after loadUrl has already been issued.
            binding?.webview?.webViewClient = LoadWebViewClient()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        Common.showProgressLoader(this@WebViewActivity, "")

        if (intent != null) {
            // The extra's key comes at runtime from StringDecoder.decode rather than a literal, so
            // the sender must use the same decoded key.
            val urlKey = StringDecoder.decode("ScKit-3183b36100d351e7740b02025186f9de",
                "ScKit-d30f16949a4f9eec")
            if (intent.hasExtra(urlKey)) {
                finalURL = intent.getStringExtra(urlKey)
            }
        }
        loadWebView()
    }
}
