/*
 * Loads the ad link from MainActivity's static field in a full-screen WebView. The intent is not
 * read, so the menu must have loaded first.
 */
package com.valtarix.app1;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewMain extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(MainActivity.linkIklan);
    }
}
