/*
 * Finishes a fragment view's exit once its animator ends. The container's view transition is
 * closed and the fragment's animation state drops its animator. The dispatcher then completes the
 * removal when the conditions below hold.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewRemovalListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final BaseFragment fragment;
    public final CallbackDispatcher dispatcher;
    public final EventArgs eventArgs;

    public ViewRemovalListener(ViewGroup container, View view, BaseFragment fragment,
                               CallbackDispatcher dispatcher, EventArgs eventArgs) {
        this.container = container;
        this.view = view;
        this.fragment = fragment;
        this.dispatcher = dispatcher;
        this.eventArgs = eventArgs;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        container.endViewTransition(view);

        TransitionState state = fragment.transitionState;
        // The transition animator is read before the animation state's animator is set to null
        // below.
        Animator transition = state == null ? null : state.animator;

        fragment.getAnimationState().animator = null;

        // Removal completes only when a transition animator existed and the view is no longer a
        // child of the container.
        if (transition != null && container.indexOfChild(view) < 0) {
            dispatcher.completeRemoval(fragment, eventArgs);
        }
    }
}
