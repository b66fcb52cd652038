/*
 * Full-screen activity that plays an intro page in a WebView and then opens RTXSplash. onCreate
 * builds a FrameLayout holding a WebView that fills the screen, turns on JavaScript, lets media
 * start without a user gesture, registers a JavaScript bridge object, and loads URL_INTRO. When a
 * page finishes loading, a decoded script is run in it. Page script calling the bridge's
 * onVideoEnded switches to the UI thread, starts RTXSplash and finishes this activity.
 */
package com.bravovik.smarterspro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.renvavo.rebrand.RTXSplash;

import strings.protection.runtime.text.decoding.core.StringDecoder;

public class MaxRebrandActivity extends Activity {

    private static String URL_INTRO = StringDecoder.decode("ScKit-03b2e6f9b2ca6bca34ac416ef432516ad8a79076509014ed3b2dfe066d6e915c07c6717b77bb16fca5e491c6744c2e1d", "ScKit-1db51ea479605115");


    /**
     * finish() after startActivity takes this activity off the back stack, so back navigation from
     * RTXSplash does not return to the intro.
     */
    private void iniciarRTXSplash() {
        Intent intent = new Intent(this, RTXSplash.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        final WebView webView = new WebView(this);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        layout.addView(webView);

        setContentView(layout);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets page media start playing without a touch or click first.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // JavaScript interface methods are called on a WebView background thread, hence the
        // runOnUiThread hop before starting an activity.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onVideoEnded() {
                runOnUiThread(() -> {
                    iniciarRTXSplash();
                });
            }
        }, StringDecoder.decode("ScKit-855941ffbc872acf4ade46b8aaead5b9", "ScKit-1db51ea479605115"));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page load, including reloads; the null callback drops
                // whatever value the script returns.
                view.evaluateJavascript(StringDecoder.decode("ScKit-bdd1f9bab8c844fe647fc5e818b408feee35d48a709e379d6f6c78f8f082ae0751edcb96151edeb81f82887f9aca0611930e5ec7de0070bd201564b899c0650cd59fa7176af7baf0f69af542462c30c4c2f65e20a827335b1097dcd7803b5381fdfde27cd71f2d14ce6dfefe2527fca7350bbfd2cddc5549a593b9ddec9e8d981aa195ba540d49232a3e0f9cfec613c0634672e9e90fe4119d08553fb12d9fbcd3b890d4f90099b3e4b490c3794bee510580b3e0427c2f296967820cf21d0b4e3768af63c0b563c39c36e5a126ce27fb2e3677d696924bdf3d6817e138f9eb061872b19c41d642253ffc54fc27a2b7c0bc9fe309cd6d8a1f2d09333b3b7df7fe81cb4199019ac4aea9bae70832cda2e7357df67a8729bcd7cc5a826e60d93fdf91e67e64a7851b453ab47ecbd3e9f63b018c3a61a3cbdf7b25d2d017047f3c5e686426077781305a71525b015610f5a300fb936e91aa82a80bda53beca4af9391549ef10ebd9d9d91c28f974f29ebdff9500602046646f25add749ac11d22144", "ScKit-e76fc73eb0d75e79"), null);
            }
        });

        // Loading starts only after the bridge and client are set, so the first page already sees
        // both.
        webView.loadUrl(URL_INTRO);
    }
}
