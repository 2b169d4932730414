/*
 * Holds three transitions, each with its own view list. When the transition it listens to begins,
 * it clears the placeholder targets from each of them that is not null, and skips any that is
 * null. It unregisters itself from whatever transition is passed to attach.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * When the combined transition starts, the enter, exit and shared-element transitions drop the
 * views they were given as placeholders; when it ends, the listener removes itself.
 */
public final class RemoveTargetsListener extends AbstractCallbacks {
    public final TransitionCompatImpl impl;
    public final Object enterTransition;
    public final ArrayList enterViews;
    public final Object exitTransition;
    public final ArrayList exitViews;
    public final Object sharedTransition;
    public final ArrayList sharedViews;

    public RemoveTargetsListener(TransitionCompatImpl impl, Object enterTransition, ArrayList enterViews,
            Object exitTransition, ArrayList exitViews, Object sharedTransition, ArrayList sharedViews) {
        this.impl = impl;
        this.enterTransition = enterTransition;
        this.enterViews = enterViews;
        this.exitTransition = exitTransition;
        this.exitViews = exitViews;
        this.sharedTransition = sharedTransition;
        this.sharedViews = sharedViews;
    }

    @Override
    public void begin() {
        if (enterTransition != null) {
            // A null third argument means the listed views are dropped with no views put in their
            // place.
            impl.applyTargetsRecursive(enterTransition, enterViews, null);
        }
        if (exitTransition != null) {
            impl.applyTargetsRecursive(exitTransition, exitViews, null);
        }
        if (sharedTransition != null) {
            impl.applyTargetsRecursive(sharedTransition, sharedViews, null);
        }
    }

    @Override
    public void attach(AnimationHolder2 transition) {
        // Unregisters from the given transition, so these callbacks stop once it is done.
        transition.removeListener(this);
    }
}
