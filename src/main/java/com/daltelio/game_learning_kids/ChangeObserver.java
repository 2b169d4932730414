package com.daltelio.game_learning_kids;

/**
 * Told when the broadcast it watches arrives.
 */
public interface ChangeObserver {
    void onChange();
}
