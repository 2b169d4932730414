package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class OooOO0 extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView OooO00o;

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        boolean onDoubleTap = super.onDoubleTap(event);
        int unused = TimePickerView.OooOO0;
        OooO00o.getClass();
        return onDoubleTap;
    }

    public OooOO0(TimePickerView view) {
        super();
        OooO00o = view;
    }
}
