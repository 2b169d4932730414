/*
 * Wraps an ActionModeCallback so that create, click and prepare go straight to the wrapped
 * callback, while destroy also takes down the host's action-mode UI. On destroy the wrapped
 * callback finishes first. The wrapper then drops the queued hide runnable, fades the context bar
 * to transparent, releases the state callback and clears the host's action-mode reference. The
 * host ActionBarDelegate's fields are read and written directly, so both classes share them as
 * state.
 */
package com.daltelio.game_learning_kids;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCallbackWrapper implements ActionModeCallback {
    public final ActionModeCallback delegate;
    public final ActionBarDelegate host;

    public ActionModeCallbackWrapper(ActionBarDelegate actionBarDelegate, ActionModeCallback progressTracker) {
        this.host = actionBarDelegate;
        this.delegate = progressTracker;
    }

    @Override // com.daltelio.game_learning_kids.ActionModeCallback
    public boolean onCreateActionMode(ActionModeBase actionModeBase, MenuBuilder menuCallbackFactory) {
        return this.delegate.onCreateActionMode(actionModeBase, menuCallbackFactory);
    }

    @Override // com.daltelio.game_learning_kids.ActionModeCallback
    public void onDestroyActionMode(ActionModeBase actionModeBase) {
        // The wrapped callback runs while host.actionMode is still set; that field is nulled only
        // at the end of this method.
        this.delegate.onDestroyActionMode(actionModeBase);
        ActionBarDelegate actionBarDelegate = this.host;
        // Removing hideRunnable from the decor view keeps a hide that is already queued from
        // firing after the mode has ended.
        if (actionBarDelegate.actionModeView != null) {
            actionBarDelegate.window.getDecorView().removeCallbacks(actionBarDelegate.hideRunnable);
        }
        if (actionBarDelegate.actionModeBar != null) {
            // Any running animator is cancelled before the new fade starts, so two animations
            // never drive the bar's alpha at once; the new fade then becomes currentAnimator.
            ViewAnimatorWrapper viewAnimatorWrapper = actionBarDelegate.currentAnimator;
            if (viewAnimatorWrapper != null) {
                viewAnimatorWrapper.cancelAnimation();
            }
            ViewAnimatorWrapper viewAnimatorWrapperAnimate = ViewCompat.animate(actionBarDelegate.actionModeBar);
            viewAnimatorWrapperAnimate.setAlpha(0.0f);
            actionBarDelegate.currentAnimator = viewAnimatorWrapperAnimate;
            // Once faded out, the bar is GONE (8), so it takes no more taps.
            ActionModeAnimationListener fadeListener = new ActionModeAnimationListener((ActionBarContextView) actionBarDelegate.actionModeBar);
            fadeListener.mFinalVisibility = 8;
            viewAnimatorWrapperAnimate.setAnimationListener(fadeListener);
        }
        StateCallback stateCallback = actionBarDelegate.stateCallback;
        if (stateCallback != null) {
            stateCallback.release();
        }
        actionBarDelegate.actionMode = null;
        ViewCompat.clearPending(actionBarDelegate.anchorView);
    }

    @Override // com.daltelio.game_learning_kids.ActionModeCallback
    public boolean onActionItemClicked(ActionModeBase actionModeBase, MenuItem menuItem) {
        return this.delegate.onActionItemClicked(actionModeBase, menuItem);
    }

    @Override // com.daltelio.game_learning_kids.ActionModeCallback
    public boolean onPrepareActionMode(ActionModeBase actionModeBase, MenuBuilder menuCallbackFactory) {
        // Pending work on the anchor view is cleared each time the mode is prepared, as well as on
        // destroy.
        ViewCompat.clearPending(this.host.anchorView);
        return this.delegate.onPrepareActionMode(actionModeBase, menuCallbackFactory);
    }
}
