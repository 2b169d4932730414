package com.daltelio.game_learning_kids;

/**
 * Start and stop notifications; neither call carries any data.
 */
public interface StateCallback2 {
    void onStarted();

    void onStopped();
}
