package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

/**
 * Drives an animation's frame between minFrame and maxFrame of its composition (session).
 */
public class ProgressAnimator extends ValueAnimator {
    public GameSession session;
    public float frame;
    public float minFrame = Integer.MIN_VALUE;
    public float maxFrame = Integer.MAX_VALUE;

    /** Plays only the frames from minFrame to maxFrame; the current frame is kept inside them. */
    public void placeAt(int minFrame, float maxFrame) {
        if (minFrame > maxFrame) {
            throw new IllegalArgumentException("minFrame (" + minFrame + ") must be <= maxFrame (" + maxFrame + ")");
        }
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
        frame = Math.max(minFrame, Math.min(maxFrame, frame));
    }
}
