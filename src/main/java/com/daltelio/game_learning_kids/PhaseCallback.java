/*
 * Callback pair for a start phase and a stop phase.
 */
package com.daltelio.game_learning_kids;

public interface PhaseCallback {
    void onStart();

    void onStop();
}
