package com.daltelio.game_learning_kids;

/** The round of a hide-and-seek scene: start() runs once the animal has hidden. */
public interface MoveAndTouchTracker {
    void start();
}
