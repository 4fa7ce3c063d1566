/*
 * Activity that shows a web page in a WebView, taken from the "url" string extra of its starting
 * intent. onCreate inflates the layout, attaches BrowserChromeClient and WebBrowserClient, enables
 * JavaScript, and applies the zoom, cache and file settings. It then shows the back image, whose
 * BackClickListener finishes the activity. The hardware back key first steps back through the page
 * history, and falls through to the default Activity handling only when no earlier page remains.
 */
package com.lanbero.gamesdk.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class WebBrowser extends  Activity{

    private WebView webView =null;
    /**
     * Built with this activity as its target, so a click on the back image finishes this screen.
     */
    private final View.OnClickListener clickListener = new BackClickListener(this);
    private ImageView backButton;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.web_browser);
        webView = findViewById(ResourceIds.webView);

        webView.setWebChromeClient(new BrowserChromeClient(this));
        webView.setWebViewClient(new WebBrowserClient(this));

        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings webSettings = webView.getSettings();

        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        //获取Url
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra nothing is loaded and the WebView stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
        backButton = findViewById(ResourceIds.backImg);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(ResourceIds.titleText);
        backButton.setOnClickListener(clickListener);


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // webView is assigned in onCreate, which runs before any key event reaches this activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {  //表示按返回键
            webView.goBack();   //后退
            return true;    //已处理
        }

        return super.onKeyDown(keyCode, event);
    }
}
