package com.daltelio.game_learning_kids;

/**
 * Something whose resources are freed when its screen goes away.
 */
public interface LifecycleHost {
    void release();
}
