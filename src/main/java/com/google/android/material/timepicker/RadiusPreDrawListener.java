/*
 * Sets the clock face radius once the face is first shown, from its measured height.
 */
package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

public final class RadiusPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ClockFaceView clockFace;

    @Override
    public final boolean onPreDraw() {
        ClockFaceView view = clockFace;
        // While the face is hidden, the listener stays registered and drawing goes on.
        if (!view.isShown()) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Example: height 400, selector radius 20 and padding 10 give 200 - 20 - 10 = 170.
        int newOffset = view.getHeight() / 2 - view.clockHandView.selectorRadius - view.clockHandPadding;
        // Layout and hand are updated only when the radius changed; the hand's circle uses the
        // same value.
        if (newOffset != view.radius) {
            view.radius = newOffset;
            view.updateLayoutParams();
            int offsetValue = view.radius;
            ClockHandView handView = view.clockHandView;
            handView.circleRadius = offsetValue;
            handView.invalidate();
        }
        return true;
    }

    public RadiusPreDrawListener(ClockFaceView view) {
        clockFace = view;
    }
}
