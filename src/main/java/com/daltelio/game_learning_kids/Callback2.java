package com.daltelio.game_learning_kids;

/** The round of a hide-and-seek scene: it starts once the animal has hidden and stops when it is found. */
public interface Callback2 {
    void onStop();

    /** A tracker that has no onStart of its own starts through start(). */
    default void onStart() {
        ((MoveAndTouchTracker) this).start();
    }
}
