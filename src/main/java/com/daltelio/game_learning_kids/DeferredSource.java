package com.daltelio.game_learning_kids;

/**
 * A value that may arrive later; handlers run as soon as it is there.
 */
public interface DeferredSource {
    void whenAvailable(Task handler);
}
