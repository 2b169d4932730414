package com.daltelio.game_learning_kids;

/**
 * A sink with a state that tells whether it has been released.
 */
public interface StatefulSink {
    ReleaseGuard getState();
}
