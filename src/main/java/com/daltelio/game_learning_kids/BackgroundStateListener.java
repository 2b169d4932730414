package com.daltelio.game_learning_kids;

/**
 * Told when the app moves to the background (true) or the foreground (false). Implementations
 * override one of the two names; each hands on to the other.
 */
public interface BackgroundStateListener {
    default void onBackgroundStateChanged(boolean background) {
        setEnabledMessage(background);
    }

    default void setEnabledMessage(boolean background) {
        onBackgroundStateChanged(background);
    }
}
