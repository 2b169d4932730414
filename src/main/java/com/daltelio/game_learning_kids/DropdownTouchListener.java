/*
 * On touch release, clears the delegate's ignoreNextClick unless the dropdown was dismissed within
 * the last 300 ms, then lets the delegate show or hide the list.
 */
package com.daltelio.game_learning_kids;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final ExposedDropdownEndIconDelegate delegate;
    public final AutoCompleteTextView textView;

    public DropdownTouchListener(ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate, AutoCompleteTextView autoCompleteTextView) {
        this.delegate = exposedDropdownEndIconDelegate;
        this.textView = autoCompleteTextView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1) {
            ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate = this.delegate;
            long elapsed = System.currentTimeMillis() - exposedDropdownEndIconDelegate.lastDismissTime;
            boolean z = true;
            // For example, a dismissal 150 ms ago keeps the flag; one 500 ms ago, or a negative
            // gap after a clock change, clears it.
            if (elapsed >= 0 && elapsed <= 300) {
                z = false;
            }
            if (z) {
                exposedDropdownEndIconDelegate.ignoreNextClick = false;
            }
            ExposedDropdownEndIconDelegate.showHideDropdown(exposedDropdownEndIconDelegate, this.textView);
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        return false;
    }
}
