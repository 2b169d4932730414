/*
 * Defers one of five jobs to a later run, chosen by kind, with payload cast to the type that job
 * needs. Kind 0 completes a fragment's pending animation, 1 ends a view transition and notifies
 * its callback, 2 forwards a dialog dismissal to its listener, and 3 makes a controller execute
 * its pending actions. Any other kind passes a list of views to TransitionUtils. If kind and
 * payload type disagree, the cast throws ClassCastException when run.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class DispatchTask2 implements Runnable {
    public DispatchTask2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        Object target;
        switch (this.kind) {
            case 0: {
                target = this.payload;
                TargetBundle bundle = (TargetBundle) target;
                BaseFragment fragment = (BaseFragment) bundle.secondTarget;
                FragmentAnimationState state = fragment.animationState;
                // The completion callback fires only while the fragment still has a pending view.
                // Clearing it first makes a second run for the same fragment do nothing.
                if ((state == null ? null : state.pendingView) != null) {
                    fragment.getState().pendingView = null;
                    ((FragmentCompletionCallback) bundle.thirdTarget).run((BaseFragment) bundle.secondTarget, (CancelSignal) bundle.fourthTarget);
                }
                return;
            }
            case 2:
                target = this.payload;
                DialogHost host = (DialogHost) target;
                host.listener.onDismiss(host.dialog);
                return;
            case 1:
                target = this.payload;
                TargetBundle transitionBundle = (TargetBundle) target;
                ((ViewGroup) transitionBundle.firstTarget).endViewTransition((View) transitionBundle.secondTarget);
                ((TransitionCallback) transitionBundle.thirdTarget).onTransitionEnd();
                return;
            case 3:
                ((FragmentController) this.payload).executePendingActions(true);
                return;
            default:
                // 4 is the value of View.INVISIBLE.
                TransitionUtils.setViewsVisibility((ArrayList) this.payload, 4);
                return;
        }
    }

}
