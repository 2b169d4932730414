package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

/**
 * Animation listener of many game screens: kind picks what the start, end and repeat of the
 * animation do to target. It is ActivityAnimationListener under another name, so the handling is
 * ActivityAnimationListener's; that class extends this one, so the steps it posts can read their
 * listener back as a ListenerAdapter.
 */
public class ListenerAdapter implements Animation.AnimationListener {
    public final Object target;
    /** The same screen as target, as the steps posted for it name it. */
    public final Object owner;
    public final int kind;
    /** The screen's handling, made on the first callback. */
    private Animation.AnimationListener handler;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.owner = target;
        this.kind = kind;
    }

    private Animation.AnimationListener handler() {
        if (handler == null) {
            handler = new ActivityAnimationListener(target, kind);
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
