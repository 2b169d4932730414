package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

/**
 * Small shared helpers: a builder that the image cache's helpers share, an animation setup in one
 * call, and the debug log of a value.
 */
public final class Utils {
    public static final StringBuilder sharedBuilder = new StringBuilder();

    private Utils() {
    }

    /** Sets the animation's duration, repeat count and repeat mode. */
    public static void setupAnimation(Animation animation, long duration, int repeatCount, int repeatMode) {
        AppUtils.configureAnimation(animation, duration, repeatCount, repeatMode);
    }

    /** Logs message followed by value under tag. */
    public static void appendAndLog(StringBuilder message, int value, String tag) {
        DebugLog.appendAndLog(message, value, tag);
    }
}
