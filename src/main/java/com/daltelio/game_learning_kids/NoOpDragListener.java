/*
 * Drag listener that rejects every drag; the constructor argument is ignored.
 */
package com.daltelio.game_learning_kids;

import android.view.DragEvent;
import android.view.View;

public final class NoOpDragListener implements View.OnDragListener {

    public NoOpDragListener(int i) {
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View view, DragEvent dragEvent) {
        // Returning false declines the drag, so Android sends this view no further events for that
        // operation.
        return false;
    }
}
