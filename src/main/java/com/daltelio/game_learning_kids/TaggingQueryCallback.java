/*
 * When the query-info request fails, logs the error, then posts a window message that carries the
 * stored paw_id and the error text into the held WebView through evaluateJavascript, ignoring what
 * the script returns.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzcfi;

public final class TaggingQueryCallback extends QueryInfoCallback {
    public final WebViewHolder webView;
    public final String pawId;

    @Override
    public final void onFailure(String str) {
        zzcfi.zzj("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(str)));
        String script = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", this.pawId, str);
        this.webView.webView.evaluateJavascript(script, null);
    }

    public TaggingQueryCallback(WebViewHolder webViewHolder, String str) {
        this.webView = webViewHolder;
        this.pawId = str;
    }
}
