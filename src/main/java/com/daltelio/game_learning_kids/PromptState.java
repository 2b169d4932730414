package com.daltelio.game_learning_kids;

/**
 * Warnings shown once per message while images of an animation are set up.
 */
public abstract class PromptState {
    public static void warnOnce(String message) {
        DefaultWarningLogger.warning(message, null);
    }
}
