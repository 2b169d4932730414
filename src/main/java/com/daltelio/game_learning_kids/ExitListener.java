package com.daltelio.game_learning_kids;

/**
 * Implemented by the caller to continue after an interstitial ends or fails.
 */
public interface ExitListener {
    void onExit(); // Called when the ad is dismissed or fails to show
}
