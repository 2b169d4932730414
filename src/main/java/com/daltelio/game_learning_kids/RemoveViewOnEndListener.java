/*
 * When an animation ends, finishes the parent's transition on a view, removes the view from an
 * overlay if requested, and then notifies a callback.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class RemoveViewOnEndListener extends AnimatorListenerAdapter {
    public final TransitionEndCallback callback;
    public final View view;
    public final boolean removeFromOverlay;

    public final ViewGroup parent;
    public final ListItem transition;

    public RemoveViewOnEndListener(ViewGroup group, View view, boolean removeFromOverlay, ListItem transition, TransitionEndCallback callback) {
        this.parent = group;
        this.view = view;
        this.removeFromOverlay = removeFromOverlay;
        this.transition = transition;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Ending the view transition first releases the parent's hold on the view before any
        // overlay removal and before the callback runs.
        parent.endViewTransition(view);
        if (removeFromOverlay) {
            AnimatorFactory.removeOverlayView(transition.overlay, view);
        }
        callback.onTransitionEnd();
    }
}
