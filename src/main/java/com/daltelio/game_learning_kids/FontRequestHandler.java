package com.daltelio.game_learning_kids;

/** Loads downloadable fonts for requests, keeping results in TypefaceLoader's cache. */
public final class FontRequestHandler {
    public final FontRequest request;

    public FontRequestHandler(FontRequest request) {
        this.request = request;
    }
}
