/*
 * WebView client that keeps link navigation inside the same WebView and, when a page finishes,
 * copies its title into the owning browser's title view; load start and finish are logged to
 * logcat.
 */
package com.lanbero.gamesdk.common;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebBrowserClient extends WebViewClient {
    final WebBrowser browser;

    WebBrowserClient(WebBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("WebBrowser", "加载结束");
        String title = view.getTitle();
        // Empty titles are skipped, so an untitled page leaves the previous text in place;
        // titleView may be null.
        if (!TextUtils.isEmpty(title) && this.browser.titleView != null) {
            this.browser.titleView.setText(title);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("WebBrowser", "开始加载");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("WebBrowser", "Url：" + url);
        // The view loads the link itself, and returning true tells WebView the navigation is
        // handled so it does not load it a second time.
        view.loadUrl(url);
        return true;
    }
}
