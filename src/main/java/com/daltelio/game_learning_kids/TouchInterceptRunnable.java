/*
 * Runs one of two touch actions for a TouchHost, chosen by kind. Kind 0 only stops the parent from
 * intercepting touches. Any other kind clears the press state and, when a long press is allowed,
 * ends the view's own touch handling and records that the long press fired.
 */
package com.daltelio.game_learning_kids;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptRunnable implements Runnable {
    public final int kind;
    public final TouchHost owner;

    @Override
    public final void run() {
        int mode = this.kind;
        TouchHost host = this.owner;
        switch(mode) {
            case 0:
                // The parent is checked for null because a detached view has none.
                ViewParent parent = host.targetView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                return;
            default:
                host.clearPressState();
                View view = host.targetView;
                // All three conditions must hold: the view is enabled, it is not long-clickable
                // itself, and the host permits a long press.
                if (view.isEnabled() && !view.isLongClickable() && host.canLongPress()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long now = SystemClock.uptimeMillis();
                    // action 3 is ACTION_CANCEL
                    MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                    view.onTouchEvent(event);
                    // The event goes back to the pool right after dispatch and must not be used
                    // afterwards.
                    event.recycle();
                    host.longPressTriggered = true;
                }

        }
    }

    public TouchInterceptRunnable(TouchHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
