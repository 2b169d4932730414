package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

/**
 * Timing for view animations built in code.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    /** Sets duration, repeat count (-1 repeats forever) and repeat mode (-1 is REVERSE). */
    public static void configure(Animation animation, long duration, int repeatCount, int repeatMode) {
        AnimationHelper2.configure(animation, duration, repeatCount, repeatMode);
    }
}
