/*
 * Declares two no-argument callbacks, onStart and onStop, returning nothing.
 */
package com.daltelio.game_learning_kids;

public interface ActivityEvents {
    void onStart();

    void onStop();
}
