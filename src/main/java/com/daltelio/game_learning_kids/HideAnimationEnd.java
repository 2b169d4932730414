/*
 * Runs the cleanup that follows an action bar container animation, working on the shared state in
 * an ActionBarHolder. The int passed at construction picks the branch: 0 finishes a hide, and any
 * other value only ends the animation.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class HideAnimationEnd extends AnimationListenerBase {
    public final int action;
    public final ActionBarHolder holder;

    public HideAnimationEnd(ActionBarHolder holder, int i) {
        this.action = i;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd() {
        int action = this.action;
        ActionBarHolder holder = this.holder;
        View view;
        // Any action other than 0 only clears currentAnimation and asks the container to lay
        // itself out again.
        switch (action) {
            case 0:
                // Offsets are reset only when content was animated alongside the container and a
                // content view exists, so the next show starts from zero.
                if (holder.animateContent && (view = holder.contentView) != null) {
                    view.setTranslationY(0.0f);
                    holder.containerView.setTranslationY(0.0f);
                }
                // GONE takes the hidden container out of the layout.
                holder.containerView.setVisibility(View.GONE);
                holder.containerView.setTransitioning(false);
                holder.currentAnimation = null;
                // A pending action mode is destroyed through its callback, then both pending
                // references are cleared so it cannot be destroyed a second time.
                ActionModeCallback actionModeCallback = holder.pendingModeCallback;
                if (actionModeCallback != null) {
                    actionModeCallback.destroyActionMode(holder.pendingActionMode);
                    holder.pendingActionMode = null;
                    holder.pendingModeCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = holder.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    ViewSupport.refresh(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                holder.currentAnimation = null;
                holder.containerView.requestLayout();
                return;
        }
    }
}
