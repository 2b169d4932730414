package com.google.android.material.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The hand of the clock face: a line from the center to the selector circle, whose radius is
 * selectorRadius. circleRadius is the distance of the selector's center from the clock's center.
 */
public class ClockHandView extends View {
    public int selectorRadius;
    public int circleRadius;
    public float handRotation;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClockHandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        this.selectorRadius = (int) (24 * density);
        this.paint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        double angle = Math.toRadians(handRotation - 90);
        float endX = centerX + (float) (circleRadius * Math.cos(angle));
        float endY = centerY + (float) (circleRadius * Math.sin(angle));
        canvas.drawCircle(endX, endY, selectorRadius, paint);
        canvas.drawLine(centerX, centerY, endX, endY, paint);
    }
}
