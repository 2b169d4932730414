package com.daltelio.game_learning_kids;

/**
 * Loads the measurement flags ahead of their first use, so reading them later does not wait.
 */
public final class FlagPreloader {
    private FlagPreloader() {
    }

    public static void preload() {
        FlagsProvider.instance.getValue();
    }
}
