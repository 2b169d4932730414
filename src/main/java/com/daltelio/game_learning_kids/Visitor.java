package com.daltelio.game_learning_kids;

/** A running transition as its listeners see it. */
public interface Visitor {
    void removeListener(PuzzleCallback listener);

    void start();

    default void removeCallbacks(PuzzleCallback listener) {
        removeListener(listener);
    }
}
