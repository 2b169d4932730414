package com.daltelio.game_learning_kids;

/**
 * The interstitial listener, as an ad view adapter reports full-screen events to it.
 */
public interface AdViewEventListener extends AdListener {
}
