package com.daltelio.game_learning_kids;

import android.webkit.WebView;

/** Holds the web view that an ad's tagging script runs in. */
public final class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
