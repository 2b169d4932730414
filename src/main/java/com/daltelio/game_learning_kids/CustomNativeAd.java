package com.daltelio.game_learning_kids;

/**
 * A native ad of a custom format, as an adapter reports it.
 */
public interface CustomNativeAd {
}
