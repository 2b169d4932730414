/*
 * Passes touch events to a gesture detector only while the touched view is checked, so gestures
 * are recognised only in the checked state.
 */
package com.daltelio.game_learning_kids;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckedTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public CheckedTouchListener(GestureDetector gestureDetector) {
        super();
        this.gestureDetector = gestureDetector;
        return;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The view must implement Checkable, or the cast throws ClassCastException. Returning
        // false when unchecked leaves the event unconsumed.
        if (((Checkable)view).isChecked()) {
            return this.gestureDetector.onTouchEvent(motionEvent);
        }
        return false;
    }
}
