package com.daltelio.game_learning_kids;

/**
 * A hide-and-seek scene that DelayedTask2 closes once the hidden animal is found.
 */
public interface ClosableScene2 {
    /** Ends the scene: its sounds and pending steps stop. */
    void closeScene();
}
