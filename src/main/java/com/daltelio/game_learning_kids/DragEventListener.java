package com.daltelio.game_learning_kids;

import android.view.DragEvent;
import android.view.View;

/**
 * The screen behind a FishDragListener. handleDrop gets the drop target first and the dragged
 * view second; onDragEventReceived gets the drag-ended event with the target it was sent to;
 * onDragFinished is called when a drag leaves the target without a drop.
 */
public interface DragEventListener {
    void handleDrop(View dropTarget, View draggedView);

    void onDragEventReceived(DragEvent event, View view);

    void onDragFinished();
}
