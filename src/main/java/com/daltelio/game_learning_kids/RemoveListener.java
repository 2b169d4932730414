package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends a removal fade: the view is made opaque again for reuse and the animator is told the
 * removal finished.
 */
public final class RemoveListener extends AnimatorListenerAdapter {
    public final DefaultListItemAnimator owner;
    public final ViewHolderBase holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public RemoveListener(DefaultListItemAnimator owner, ViewHolderBase holder, ViewPropertyAnimator animator, View view) {
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        view.setAlpha(1.0f);
        owner.onRemoveFinished(holder);
        owner.removeAnimations.remove(holder);
        owner.checkFinishedAnimations();
    }
}
