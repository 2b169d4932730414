package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Intercepts all touch input and forwards it to a {@link Presenter},
 * only when not locked.
 */
public final class TouchInterceptLayout extends RelativeLayout {

    public final Presenter touchHandler;

    /** When true, touch events will not be forwarded to the {@link #touchHandler}. */
    public boolean touchLocked;

    public TouchInterceptLayout(Activity activity, String s, String p, String v) {
        super(activity);

        Presenter handler = new Presenter(activity);
        handler.adUnitId = s;
        this.touchHandler = handler;
        this.touchHandler.requestAgent = p;
        this.touchHandler.debugSignals = v;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!touchLocked) {
            touchHandler.handleTouchEvent(event);
        }
        return false;
    }
}
