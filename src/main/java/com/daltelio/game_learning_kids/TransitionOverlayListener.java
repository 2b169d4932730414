/*
 * Keeps an overlay view on a parent's ViewGroupOverlay in step with a transition. When the
 * transition ends, loadResources clears the save_overlay_view tag on the overlaid view, removes
 * the overlay view and unregisters this listener. start removes the overlay view. resume re-adds
 * the overlay view if it has no parent; otherwise it cancels the transition's running animators
 * and tells its listeners that the transition was cancelled.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import java.util.ArrayList;

public final class TransitionOverlayListener extends AbstractCallbacks{
    public TransitionOverlayListener(Component transition, ViewGroup parentGroup, View overlayView, View viewToBeOverLayed)
    {
        super();

        this.parentGroup = parentGroup;
        this.overlayView = overlayView;
        this.transition = transition;
        this.viewToBeOverLayed = viewToBeOverLayed;
    }

    public final Component transition;

    public final ViewGroup parentGroup;

    public final View overlayView;

    public final View viewToBeOverLayed;


    @Override
    public final void loadResources(AnimationHolder2 endedTransition) {
        this.viewToBeOverLayed.setTag(R.id.save_overlay_view, null);
        ViewGroupOverlay sceneRoot = this.parentGroup.getOverlay();
        sceneRoot.remove(this.overlayView);
        // Unregistering here stops any later end of the same transition from reaching this
        // listener.
        endedTransition.removeListener(this);
    }

    @Override
    public final void start() {
        this.parentGroup.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void resume() {
        View overlay = this.overlayView;
        // A null parent means the view is no longer attached anywhere, so it is put back on the
        // parent's overlay.
        if (overlay.getParent() == null) {
            this.parentGroup.getOverlay().add(overlay);
        } else {
            // Cancel running animators, newest first, then notify a snapshot of the listeners
            AnimationHolder2 holder = this.transition;
            ArrayList runningAnimators = holder.runningAnimators;
            int size = runningAnimators.size();
            while (--size >= 0) {
                ((Animator) runningAnimators.get(size)).cancel();
            }
            ArrayList registeredListeners = holder.listeners;
            if (registeredListeners != null && registeredListeners.size() > 0) {
                // Looping over a clone lets a listener add or remove listeners during
                // onTransitionCancel without changing the list being iterated.
                ArrayList snapshot = (ArrayList) holder.listeners.clone();
                int count = snapshot.size();
                for (int i = 0; i < count; i++) {
                    ((TransitionEventListener) snapshot.get(i)).onTransitionCancel();
                }
            }
        }

    }
}
