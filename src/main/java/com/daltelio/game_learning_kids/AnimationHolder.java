package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * Animation container, holding either an {@link Animator} or an {@link Animation}.
 */
public final class AnimationHolder {

    public final Animation animation;
    public final Animator animator;

    /**
     * Exactly one of animation and animator is set. The other is always null.
     */
    public AnimationHolder(Animation animation) {
        this.animation = animation;
        animator = null;
    }

    public AnimationHolder(Animator animator) {
        animation = null;
        this.animator = animator;
    }
}
