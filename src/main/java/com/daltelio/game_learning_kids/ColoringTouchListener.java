/*
 * Closes both the color drawer and the brush drawer of a coloring-book activity on any touch,
 * clears both open flags, and consumes the event. The two switch branches do the same work and
 * differ only in which drawer they close first.
 */
package com.daltelio.game_learning_kids;

import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;

public final class ColoringTouchListener implements View.OnTouchListener {

    /**
     * Picks the switch branch: 0 runs the first case and any other value runs the default.
     */
    public final int action;
    public final DrawActivityColoringBook bookActivity;

    public ColoringTouchListener(DrawActivityColoringBook activity, int actionCode) {
        this.action = actionCode;
        this.bookActivity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (action) {
            case 0:
                DrawActivityColoringBook book = bookActivity;
                book.colorDrawer.closeDrawer(book.colorDrawerView);
                book.brushDrawer.closeDrawer(book.brushDrawerView);
                book.isBrushDrawerOpen = false;
                book.isColorDrawerOpen = false;
                // Returning true consumes the touch, so the view underneath gets no further events
                // from it.
                return true;
            default:
                DrawActivityColoringBook book2 = bookActivity;
                book2.brushDrawer.closeDrawer(book2.brushDrawerView);
                book2.colorDrawer.closeDrawer(book2.colorDrawerView);
                book2.isBrushDrawerOpen = false;
                book2.isColorDrawerOpen = false;
                return true;
        }
    }
}
