package com.daltelio.game_learning_kids;

import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

/**
 * A touch on the tracing screen's brush drawer (kind 0) or colour drawer (kind 1) outside its
 * buttons closes both drawers, keeping the screen's open flags in step, and takes the touch.
 */
public final class DrawerTouchListener implements View.OnTouchListener {
    public final TracingDrawActivity activity;
    public final int kind;

    public DrawerTouchListener(TracingDrawActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.closeDrawers();
        return true;
    }
}
