/*
 * Animates a view from the bounds it had at the start capture to the bounds it has at the end
 * capture. Both capture hooks record the same left, top, right and bottom rectangle under one key.
 * createAnimator then compares the two rectangles and builds one animator that tweens all four
 * edges of the end view together.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Rect;
import android.view.ViewGroup;

/** Moves and resizes views whose bounds changed between the two captures. */
public class ChangeComponent extends ViewTransition {
    public static final String BOUNDS = "android:changeBounds:bounds";

    /**
     * The rectangle comes from the view's layout edges relative to its parent.
     */
    public final void captureBounds(TransitionValues values) {
        values.values.put(BOUNDS, new Rect(values.view.getLeft(), values.view.getTop(),
                values.view.getRight(), values.view.getBottom()));
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureBounds(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureBounds(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }
        Rect start = (Rect) startValues.values.get(BOUNDS);
        Rect end = (Rect) endValues.values.get(BOUNDS);
        // No animator is made when either capture lacks the rectangle or nothing moved; for
        // example, (0,0,100,50) to (0,0,100,50) gives null.
        if (start == null || end == null || start.equals(end)) {
            return null;
        }
        // All four edges tween at once, so a shift from left 0 to 20 at the same width moves left
        // and right by 20 each.
        return ObjectAnimator.ofPropertyValuesHolder(endValues.view,
                PropertyValuesHolder.ofInt("left", start.left, end.left),
                PropertyValuesHolder.ofInt("top", start.top, end.top),
                PropertyValuesHolder.ofInt("right", start.right, end.right),
                PropertyValuesHolder.ofInt("bottom", start.bottom, end.bottom));
    }
}
