package com.daltelio.game_learning_kids;

/**
 * Told when its host starts, stops and is destroyed. A listener overrides the calls it cares
 * about; the others do nothing.
 */
public interface LifecycleListener {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
