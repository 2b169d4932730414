package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Time picker: a clock face with the hour and minute chips. Taps and double taps on the chips go
 * to the picker's listeners (SelectionListener, DoubleTapGestureListener). OooOO0 holds the id of
 * the selected chip.
 */
public class TimePickerView extends LinearLayout {
    public static int OooOO0;

    public final ClockFaceView clockFace;
    public final ChipTextInputComboView hourChip;
    public final ChipTextInputComboView minuteChip;
    public final GestureDetector gestureDetector;

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.hourChip = new ChipTextInputComboView(context, null);
        this.minuteChip = new ChipTextInputComboView(context, null);
        this.clockFace = new ClockFaceView(context, null);
        LinearLayout chips = new LinearLayout(context);
        chips.addView(hourChip);
        chips.addView(minuteChip);
        addView(chips);
        addView(clockFace);
        SelectionListener clickListener = new SelectionListener(this);
        hourChip.setOnClickListener(clickListener);
        minuteChip.setOnClickListener(clickListener);
        this.gestureDetector = new GestureDetector(context, new DoubleTapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }
}
