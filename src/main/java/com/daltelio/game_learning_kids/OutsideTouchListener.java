/*
 * Sends touches that fall outside a dialog's content area to the dialog as a modified copy of the
 * event. The content view's bounds are shifted by the left and top of the rectangle given at
 * construction, and a touch inside them returns false so normal handling continues.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int top;
    public final int left;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog2, Rect rect2) {
        this.dialog = dialog2;
        this.left = rect2.left;
        this.top = rect2.top;
        this.touchSlop = ViewConfiguration.get(this.dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View contentView = view.findViewById(android.R.id.content);
        RectF contentRect = new RectF(contentView.getLeft() + this.left, contentView.getTop() + this.top, contentView.getWidth() + contentView.getLeft() + this.left, contentView.getHeight() + contentView.getTop() + this.top);
        if(contentRect.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }

        MotionEvent motionEvent2 = MotionEvent.obtain(motionEvent);
        // Outside the content, an ACTION_UP (1) copy becomes ACTION_OUTSIDE (4).
        if(motionEvent.getAction() == 1) {
            motionEvent2.setAction(4);
        }

        // Before API 28 the copy becomes an ACTION_DOWN (0) moved one pixel past the window touch
        // slop, up and to the left of the origin.
        if(Build.VERSION.SDK_INT < 28) {
            motionEvent2.setAction(0);
            motionEvent2.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();
        return this.dialog.onTouchEvent(motionEvent2);
    }
}
