package com.daltelio.game_learning_kids;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Watches presses on a view. A press held past the tap timeout keeps the parent from
 * intercepting the touches; one held past the long-press timeout becomes a long press when
 * canLongPress agrees (longPressTriggered is then set until the next press).
 */
public abstract class TouchHost implements View.OnTouchListener {
    public final View targetView;
    public boolean longPressTriggered;
    public final int tapTimeout;
    public final int longPressTimeout;
    public final TouchInterceptRunnable disallowIntercept;
    public final TouchInterceptRunnable triggerLongPress;

    public TouchHost(View targetView) {
        this.targetView = targetView;
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
        this.disallowIntercept = new TouchInterceptRunnable(this, 0);
        this.triggerLongPress = new TouchInterceptRunnable(this, 1);
    }

    /** Whether a long press may take over the touch, for example because a popup was shown. */
    public abstract boolean canLongPress();

    /** Drops the press steps still waiting to run. */
    public final void clearPressState() {
        this.targetView.removeCallbacks(this.triggerLongPress);
        this.targetView.removeCallbacks(this.disallowIntercept);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.longPressTriggered = false;
                this.targetView.postDelayed(this.disallowIntercept, this.tapTimeout);
                this.targetView.postDelayed(this.triggerLongPress, this.longPressTimeout);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearPressState();
                break;
            default:
                break;
        }
        return this.longPressTriggered;
    }
}
