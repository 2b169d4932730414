/*
 * A drag listener that declines every drag event, and its mode argument is ignored.
 */
package com.daltelio.game_learning_kids;

import android.view.DragEvent;
import android.view.View;

public final class DeclineDragListener implements View.OnDragListener {

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        // Returning false tells Android this view does not handle the drag.
        return false;
    }
    public DeclineDragListener(int mode) {
    }
}
