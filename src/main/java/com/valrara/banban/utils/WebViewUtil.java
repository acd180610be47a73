/*
 * Sets up a WebView to load a page with images and JavaScript enabled, and keeps every followed
 * link inside that same view instead of passing it to another app.
 */
package com.valrara.banban.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtil {

    private WebView mWebView;

    public WebViewUtil(WebView webView) {
        mWebView = webView;
    }

    public void loadUrl(String detailUrl) {
        // Settings are applied on each loadUrl call before the load starts, so the first page
        // already runs with them.
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new BanBanBrowser());
        mWebView.loadUrl(detailUrl);
    }

    private class BanBanBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true after loading the URL here tells the WebView that this method has
            // handled the navigation.
            return true;
        }
    }
}
