/*
 * Base class for a CoordinatorLayout child's behavior. Only onLayoutChild is abstract. The other
 * hooks do nothing or return false, except onNestedPreScroll, which claims the whole scroll, and
 * onSaveInstanceState, which returns the empty saved state. A subclass overrides only the events
 * it cares about.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public CoordinatorBehavior() {
    }

    public CoordinatorBehavior(int i) {
    }

    public boolean canScrollChild(View view) {
        return false;
    }

    public boolean hasScrim(View view) {
        return false;
    }

    public boolean isDependencyOf(View view, View view2) {
        return false;
    }

    public boolean layoutDependsOn(View view, View view2) {
        return false;
    }

    /**
     * This is the one method every subclass must supply: it lays out the given child and reports
     * the outcome as a boolean.
     */
    public abstract boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i);

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3) {
        return false;
    }

    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int[] iArr, int i3) {
    }

    /**
     * Adds dx to consumed[0] and dy to consumed[1]. consumed must have at least two elements.
     */
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, int i, int dx, int dy, int[] consumed) {
        // Adding the full deltas reports the whole pre-scroll as used here. Under the nested
        // scroll contract, that leaves nothing for the scrolling child unless a subclass overrides
        // this method.
        consumed[0] = consumed[0] + dx;
        consumed[1] = consumed[1] + dy;
    }

    public void onRestoreInstanceState(View view, Parcelable parcelable) {
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, View view, Rect rect, boolean z) {
        return false;
    }

    public Parcelable onSaveInstanceState(View view) {
        // Returns the framework's shared empty state instead of null when there is nothing to
        // save. onRestoreInstanceState ignores whatever it is given.
        return View.BaseSavedState.EMPTY_STATE;
    }

    /**
     * Declines every nested scroll by default. A subclass that wants nested scroll events must
     * override this together with the other nested scroll hooks.
     */
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public void resetChild(CoordinatorLayout coordinatorLayout, View view) {
    }

    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i) {
    }

    public void onDetachedFromLayoutParams() {
    }
}
