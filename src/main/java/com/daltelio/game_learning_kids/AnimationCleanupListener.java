/*
 * Cleans up after a list item's removal animation ends or is cancelled. On end it detaches itself
 * from the view animator, tells the owning ItemAnimator the holder's removal finished, drops the
 * holder from pendingRemovals and then asks the owner to check whether all animations are done. On
 * cancel it puts the view's translation back to zero on each axis whose flag is nonzero.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimationCleanupListener extends AnimatorListenerAdapter {
    public final ItemAnimator owner;
    public final BaseViewHolder holder;
    public final int clearX;
    public final View view;
    public final int clearY;
    public final ViewPropertyAnimator animator;

    public AnimationCleanupListener(ItemAnimator owner, BaseViewHolder holder, int clearX, View view, int clearY, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.holder = holder;
        this.clearX = clearX;
        this.view = view;
        this.clearY = clearY;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The listener is cleared first because a ViewPropertyAnimator belongs to its view, so a
        // later animation on the same view would otherwise call this cleanup again.
        animator.setListener(null);
        owner.onRemoveFinished(holder);
        owner.pendingRemovals.remove(holder);
        // This runs after the holder leaves pendingRemovals, so the check no longer counts it as
        // running.
        owner.checkFinishedAnimations();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Only a nonzero flag resets its axis, so a view cancelled mid-slide is not left offset.
        if (clearX != 0) {
            view.setTranslationX(0f);
        }
        if (clearY != 0) {
            view.setTranslationY(0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        owner.getClass();
    }
}
