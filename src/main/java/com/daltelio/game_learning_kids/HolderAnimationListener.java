package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends the fade of an added (kind 1) or removed (kind 0) holder: a cancelled add leaves the view
 * opaque, and when the owner is an item animator the holder is reported finished.
 */
public final class HolderAnimationListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final ViewHolderBase holder;
    public final View view;
    public final ViewPropertyAnimator animator;
    public final int kind;

    public HolderAnimationListener(Object owner, ViewHolderBase holder, View view, ViewPropertyAnimator animator, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (kind == 1) {
            view.setAlpha(1.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        if (owner instanceof ItemAnimator) {
            ItemAnimator itemAnimator = (ItemAnimator) owner;
            itemAnimator.onRemoveFinished(holder);
            itemAnimator.checkFinishedAnimations();
        }
    }
}
