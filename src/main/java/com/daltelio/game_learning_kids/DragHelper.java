/*
 * Animates a released view to a target position with an OverScroller. settleCapturedViewAt records
 * the view and starts the scroll from its current left and top; continueSettling is then called
 * once per frame and clears capturedView when it ends.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.OverScroller;

/**
 * Moves a released view to where it settles. continueSettling moves it one frame further and
 * answers whether it still has to move.
 */
public final class DragHelper {
    public final OverScroller scroller;
    public View capturedView;

    public DragHelper(View parent) {
        this.scroller = new OverScroller(parent.getContext());
    }

    /** Starts settling the view at the given position. */
    public boolean settleCapturedViewAt(View view, int finalLeft, int finalTop) {
        capturedView = view;
        int dx = finalLeft - view.getLeft();
        int dy = finalTop - view.getTop();
        // Nothing to travel: any running scroll stops and false means no frames are needed.
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            return false;
        }
        scroller.startScroll(view.getLeft(), view.getTop(), dx, dy);
        return true;
    }

    public boolean continueSettling() {
        if (capturedView == null) {
            return false;
        }
        boolean keepGoing = scroller.computeScrollOffset();
        // The view moves by the gap to the scroller's position, e.g. scroller x 120 with left 100
        // gives dx 20.
        int dx = scroller.getCurrX() - capturedView.getLeft();
        int dy = scroller.getCurrY() - capturedView.getTop();
        if (dx != 0) {
            capturedView.offsetLeftAndRight(dx);
        }
        if (dy != 0) {
            capturedView.offsetTopAndBottom(dy);
        }
        // At the end point though the scroller still runs: stop now.
        if (keepGoing && scroller.getCurrX() == scroller.getFinalX() && scroller.getCurrY() == scroller.getFinalY()) {
            scroller.abortAnimation();
            keepGoing = false;
        }
        if (!keepGoing) {
            capturedView = null;
        }
        return keepGoing;
    }
}
