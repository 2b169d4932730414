package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.view.View;

/**
 * Passes a view animator's callbacks on to a ViewActionListener: the start as onHide, the end
 * as onShow and a cancel as onSelect with the animated view.
 */
public final class AnimatorListenerBridge implements Animator.AnimatorListener {
    public final ViewAnimatorWrapper wrapper;
    public final ViewActionListener listener;
    public final View view;

    public AnimatorListenerBridge(ViewAnimatorWrapper wrapper, ViewActionListener listener, View view) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        listener.onHide();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        listener.onShow();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        listener.onSelect(view);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
