package com.daltelio.game_learning_kids;

/** The result of initializing a web view for the ad SDK core. */
public final class InitializedResult {
    public final Object webView;

    public InitializedResult(Object webView) {
        this.webView = webView;
    }
}
