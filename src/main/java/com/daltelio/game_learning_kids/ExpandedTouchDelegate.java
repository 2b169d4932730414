/*
 * Forwards touches from a region of a parent view to a SearchView text field. A gesture is claimed
 * only when its ACTION_DOWN falls inside the original bounds; its later move, up and cancel events
 * then keep going to the field. Coordinates are turned into the field's own frame, or moved to its
 * center when the point is near but outside the delegate bounds.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.SearchView;

public final class ExpandedTouchDelegate extends TouchDelegate {
    /**
     * Set on ACTION_DOWN and cleared on cancel; it decides whether the rest of the gesture is
     * forwarded.
     */
    public boolean touchStartedInside;
    public final Rect delegateBounds;
    public final View delegateView;
    public final Rect expandedBounds;
    public final Rect originalBounds;
    public final int touchSlop;

    public ExpandedTouchDelegate(
            Rect originalTouchBounds,
            Rect expandedTouchBounds,
            SearchView.SearchAutoComplete delegateView
    ) {
        super(originalTouchBounds, delegateView);

        ViewConfiguration vc = ViewConfiguration.get(delegateView.getContext());
        this.touchSlop = vc.getScaledTouchSlop();

        this.originalBounds = new Rect();
        this.expandedBounds = new Rect();
        this.delegateBounds = new Rect();
        this.originalBounds.set(originalTouchBounds);
        this.expandedBounds.set(originalTouchBounds);
        // A negative inset grows the rect by the slop on each side, e.g. slop 8 turns (0,0,100,40)
        // into (-8,-8,108,48).
        this.expandedBounds.inset(-this.touchSlop, -this.touchSlop);
        this.delegateBounds.set(expandedTouchBounds);

        this.delegateView = delegateView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean sendToDelegate = false;
        boolean hit = true;
        boolean handled = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartedInside = false;
                if (originalBounds.contains(x, y)) {
                    touchStartedInside = true;
                    sendToDelegate = true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                sendToDelegate = touchStartedInside;
                // Past the grown bounds the point is still forwarded, but with hit false it skips
                // centering and keeps its real offset, outside the field.
                if (sendToDelegate && !expandedBounds.contains(x, y)) {
                    hit = false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = touchStartedInside;
                touchStartedInside = false;
                break;
        }

        if (sendToDelegate) {
            // Touches inside the slop area but outside the delegate are sent to the delegate's center.
            if (hit && !delegateBounds.contains(x, y)) {
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);
            } else {
                // For example, (130,20) with delegate left 120 and top 10 becomes (10,10).
                event.setLocation(x - delegateBounds.left, y - delegateBounds.top);
            }
            handled = delegateView.dispatchTouchEvent(event);
        }
        return handled;
    }
}
