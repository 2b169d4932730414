/*
 * Builds an ObjectAnimator over the drawable's currentIndex property, taking its duration and
 * interpolation from a FrameInterpolator made for the same drawable and direction. start, stop and
 * reverse are passed straight to that animator.
 */
package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Plays the frames of an {@link AnimationDrawable} by animating its current index.
 */
public final class FrameAnimationController extends DrawableTransition {

    public final boolean autoReverse;
    public final ObjectAnimator animator;

    public FrameAnimationController(AnimationDrawable animationDrawable, boolean reverse, boolean useOriginalDuration) {
        super(0);
        int numFrames = animationDrawable.getNumberOfFrames();
        // In reverse the index runs from the last frame down to 0. For example, 5 frames go from 4
        // to 0 instead of from 0 to 4.
        int begin = reverse ? numFrames - 1 : 0;
        int end = reverse ? 0 : numFrames - 1;
        FrameInterpolator frameInterpolator = new FrameInterpolator(animationDrawable, reverse);
        ObjectAnimator animator = ObjectAnimator.ofInt(animationDrawable, "currentIndex", begin, end);
        // Auto-cancel makes this animator cancel any other running ObjectAnimator on the same
        // target and property when it starts.
        animator.setAutoCancel(true);
        animator.setDuration(frameInterpolator.totalDuration);
        animator.setInterpolator(frameInterpolator);
        // The useOriginalDuration flag is only what isAutoReverse reports and is never passed to
        // the animator.
        this.autoReverse = useOriginalDuration;
        this.animator = animator;
    }

    @Override
    public final boolean isAutoReverse() {
        return autoReverse;
    }

    @Override
    public final void start() {
        animator.start();
    }

    @Override
    public final void stop() {
        animator.cancel();
    }

    @Override
    public final void reverse() {
        animator.reverse();
    }

}
