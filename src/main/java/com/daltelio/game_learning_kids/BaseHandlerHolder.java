package com.daltelio.game_learning_kids;

/**
 * The ad request an interstitial is loaded with, built from its builder (null for the default
 * request).
 */
public class BaseHandlerHolder extends AdRequest {
    public final Object builder;

    public BaseHandlerHolder(Object builder) {
        this.builder = builder;
    }
}
