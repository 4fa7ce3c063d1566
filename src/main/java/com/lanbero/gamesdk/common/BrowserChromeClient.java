/*
 * WebChromeClient for WebBrowser that keeps the default behaviour of both overridden callbacks and
 * also logs page loading progress and each received page title under the "WebBrowser" tag.
 */
package com.lanbero.gamesdk.common;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient {

    final WebBrowser browser;

    BrowserChromeClient(WebBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.d("WebBrowser", "newProgress："+newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Log.d("WebBrowser", "标题："+title);
    }

}
