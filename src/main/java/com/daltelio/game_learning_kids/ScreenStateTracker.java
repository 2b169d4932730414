package com.daltelio.game_learning_kids;

/**
 * Whether the user is at the device: set on USER_PRESENT, cleared on SCREEN_OFF.
 */
public final class ScreenStateTracker {
    public volatile boolean userPresent = true;
}
