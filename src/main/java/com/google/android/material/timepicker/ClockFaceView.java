package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltelio.game_learning_kids.R;

import java.util.ArrayList;

/**
 * Clock face: twelve value labels (textViewPool) on a circle around the hand view (clockHandView).
 * The circle's radius is half the face's height less the hand's selector radius and the padding
 * clockHandPadding; it is worked out once the face is shown.
 */
public class ClockFaceView extends FrameLayout {
    public final ClockHandView clockHandView;
    public final ArrayList textViewPool = new ArrayList();
    public int radius;
    public int clockHandPadding;

    public ClockFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clockHandPadding = (int) (8 * context.getResources().getDisplayMetrics().density);
        this.clockHandView = new ClockHandView(context, null);
        addView(clockHandView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ValueAccessibilityDelegate accessibility = new ValueAccessibilityDelegate(this);
        for (int i = 0; i < 12; i++) {
            TextView label = new TextView(context);
            label.setText(String.valueOf(i == 0 ? 12 : i));
            label.setTag(R.id.material_value_index, i);
            label.setAccessibilityDelegate(accessibility.getBridge());
            textViewPool.add(label);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        getViewTreeObserver().addOnPreDrawListener(new RadiusPreDrawListener(this));
    }

    /** Places the labels on the circle of the current radius. */
    public void updateLayoutParams() {
        for (int i = 0; i < textViewPool.size(); i++) {
            TextView label = (TextView) textViewPool.get(i);
            double angle = Math.toRadians(i * 30 - 90);
            label.setTranslationX((float) (radius * Math.cos(angle)));
            label.setTranslationY((float) (radius * Math.sin(angle)));
        }
    }
}
