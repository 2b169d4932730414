/*
 * Gets double taps from the GestureDetector that a TimePickerView feeds with the touches it
 * intercepts, and keeps that picker for use on each tap.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView picker;

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        // SimpleOnGestureListener returns false here, so the double tap is reported as not
        // consumed.
        boolean onDoubleTap = super.onDoubleTap(event);
        int unused = TimePickerView.OooOO0;
        picker.getClass();
        return onDoubleTap;
    }

    public DoubleTapGestureListener(TimePickerView view) {
        super();
        picker = view;
    }
}
