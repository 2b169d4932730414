/*
 * Callback pair invoked when something starts and when it stops.
 */
package com.daltelio.game_learning_kids;

public interface StatusListener {
    void onStart();
    void onStop();
}
