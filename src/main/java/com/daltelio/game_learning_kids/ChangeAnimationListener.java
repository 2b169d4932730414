package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends one side of a change animation (kind 0 the old view, any other kind the new view): the view
 * is reset for reuse and, when the owner is an item animator, the holder is reported finished.
 */
public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final ChangeInfo changeInfo;
    public final ViewPropertyAnimator animator;
    public final View view;
    public final int kind;

    public ChangeAnimationListener(Object owner, ChangeInfo changeInfo, ViewPropertyAnimator animator, View view, int kind) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        ViewHolderBase holder = kind == 0 ? changeInfo.oldHolder : changeInfo.newHolder;
        if (owner instanceof ItemAnimator) {
            ItemAnimator itemAnimator = (ItemAnimator) owner;
            itemAnimator.onRemoveFinished(holder);
            itemAnimator.checkFinishedAnimations();
        }
    }
}
