/*
 * Records each view's visibility and parent at both ends of a transition and builds an alpha
 * animator only when the view's shown state differs between them. Mode 1 fades in views that
 * become shown; mode 2 fades out views that stop being shown, moving a detached view onto the
 * scene root's overlay so it is still drawn while fading.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades views that appear (mode 1) or disappear (mode 2) between the two captures.
 */
public class Component extends ViewTransition {
    public static final String VISIBILITY = "android:visibility:visibility";
    public static final String PARENT = "android:visibility:parent";
    public final int mode;

    public Component(int mode) {
        this.mode = mode;
    }

    public final void captureVisibility(TransitionValues values) {
        values.values.put(VISIBILITY, values.view.getVisibility());
        values.values.put(PARENT, values.view.getParent());
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureVisibility(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureVisibility(transitionValues);
    }

    /**
     * Shown means VISIBLE and attached to a parent; a null capture, for a view absent from that
     * scene, counts as hidden.
     */
    public static boolean isShown(TransitionValues values) {
        return values != null && Integer.valueOf(View.VISIBLE).equals(values.values.get(VISIBILITY))
                && values.values.get(PARENT) != null;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        boolean wasShown = isShown(startValues);
        boolean isShown = isShown(endValues);
        // No change, such as visible to visible, gives no animator.
        if (wasShown == isShown) {
            return null;
        }
        if (isShown && mode == 1) {
            View view = endValues.view;
            // Alpha is set to 0 first so the view does not show at full opacity before the
            // animator starts.
            view.setAlpha(0.0f);
            return ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
        }
        if (!isShown && mode == 2) {
            // startValues is non-null here because wasShown can only be false for null values, and
            // isShown is false, so wasShown is true.
            View view = startValues.view;
            // endValues is null when the view is missing from the end scene.
            View overlayTarget = endValues != null ? endValues.view : view;
            if (view.getParent() == null) {
                // A view that left the layout fades on the scene's overlay, which the listener
                // clears again when the fade ends.
                sceneRoot.getOverlay().add(view);
                addListener(new TransitionOverlayListener(this, sceneRoot, view, overlayTarget));
            }
            // Starts from the current alpha, so a partly faded view continues without a jump.
            return ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0.0f);
        }
        return null;
    }
}
