package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltelio.game_learning_kids.R;

import java.util.ArrayList;

/**
 * Clock face: twelve value labels (OooO0OO) on a circle around the hand view (OooO00o_15). The
 * circle's radius (OooOO0) is half the face's height less the hand's selector radius and the
 * padding OooOO0O; it is worked out once the face is shown.
 */
public class ClockFaceView extends FrameLayout {
    public final ClockHandView OooO00o_15;
    public final ArrayList OooO0OO = new ArrayList();
    public int OooOO0;
    public int OooOO0O;

    public ClockFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.OooOO0O = (int) (8 * context.getResources().getDisplayMetrics().density);
        this.OooO00o_15 = new ClockHandView(context, null);
        addView(OooO00o_15, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ValueAccessibilityDelegate accessibility = new ValueAccessibilityDelegate(this);
        for (int i = 0; i < 12; i++) {
            TextView label = new TextView(context);
            label.setText(String.valueOf(i == 0 ? 12 : i));
            label.setTag(R.id.material_value_index, i);
            label.setAccessibilityDelegate(accessibility.getBridge());
            OooO0OO.add(label);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        getViewTreeObserver().addOnPreDrawListener(new RadiusPreDrawListener(this));
    }

    /** Places the labels on the circle of radius OooOO0. */
    public void OooO0oO() {
        for (int i = 0; i < OooO0OO.size(); i++) {
            TextView label = (TextView) OooO0OO.get(i);
            double angle = Math.toRadians(i * 30 - 90);
            label.setTranslationX((float) (OooOO0 * Math.cos(angle)));
            label.setTranslationY((float) (OooOO0 * Math.sin(angle)));
        }
    }
}
