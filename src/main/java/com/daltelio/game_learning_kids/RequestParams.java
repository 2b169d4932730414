package com.daltelio.game_learning_kids;

/**
 * The parameters of an ad request: its ad format ("BANNER", "INTERSTITIAL", "NATIVE" or
 * "REWARDED").
 */
public final class RequestParams {
    public final String format;

    public RequestParams(String format) {
        this.format = format;
    }
}
