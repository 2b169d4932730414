package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

/**
 * Animation listener of many game screens: kind picks what the start, end and repeat of the
 * animation do, with target the screen and payload the view or next animation. It is
 * AnimationCallback2 under another name, so the handling is AnimationCallback2's; that class
 * extends this one, so the steps it posts can read their listener back as a
 * ChainedAnimationListener.
 */
public class ChainedAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    /** The screen's handling, made on the first callback. */
    private Animation.AnimationListener handler;

    public ChainedAnimationListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    private Animation.AnimationListener handler() {
        if (handler == null) {
            handler = new AnimationCallback2(kind, target, payload);
        }
        return handler;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        handler().onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        handler().onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        handler().onAnimationRepeat(animation);
    }
}
