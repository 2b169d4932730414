package com.daltelio.game_learning_kids;

/**
 * An action that is run later, wherever a TaskRunnable3 is run.
 */
public interface DelayedAction3 {
    void perform();
}
