package com.daltelio.game_learning_kids;

/**
 * Told when its screen starts, stops and is destroyed.
 */
public interface LifecycleAware {
    void onStart();

    void onStop();

    void onDestroy();
}
