package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

public final class RadiusPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ClockFaceView OooO00o;

    @Override
    public final boolean onPreDraw() {
        ClockFaceView view = OooO00o;
        // Keeps listening until the view is shown, so the offset is worked out from a laid-out
        // height.
        if (!view.isShown()) {
            return true;
        }
        // The listener then removes itself, so this runs only once.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        int newOffset = view.getHeight() / 2 - view.OooO00o_15.OooO00o_6 - view.OooOO0O;
        // Relayout and redraw only when the offset changed; the hand view gets the same value.
        if (newOffset != view.OooOO0) {
            view.OooOO0 = newOffset;
            view.OooO0oO();
            int offsetValue = view.OooOO0;
            ClockHandView handView = view.OooO00o_15;
            handView.OooO0OO = offsetValue;
            handView.invalidate();
        }
        return true;
    }

    public RadiusPreDrawListener(ClockFaceView view) {
        OooO00o = view;
    }
}
