package com.daltelio.game_learning_kids;

/**
 * A callback registered with a dispatcher; it is told each dispatched value until removed.
 */
public interface RegisteredCallback {
    void onDispatch(Object value);
}
