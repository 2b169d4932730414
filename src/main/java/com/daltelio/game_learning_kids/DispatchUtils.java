package com.daltelio.game_learning_kids;

/**
 * Helpers of the image dispatcher.
 */
public abstract class DispatchUtils {
    /** Builds request keys on the main thread only, so one builder is reused. */
    public static final StringBuilder keyBuilder = new StringBuilder();
}
