package com.daltelio.game_learning_kids;

import android.view.DragEvent;
import android.view.View;

/**
 * Drop-target listener of the maths screens. It accepts every drag and hands the events on to the
 * screen: a drop with the target and the dragged view (the drag's local state), the end of the
 * drag with its event, and a drag that leaves the target.
 */
public final class FishDragListener implements View.OnDragListener {
    public final DragEventListener host;

    public FishDragListener(DragEventListener host) {
        this.host = host;
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                View dragged = (View) event.getLocalState();
                if (dragged != null) {
                    host.handleDrop(view, dragged);
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                host.onDragEventReceived(event, view);
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                host.onDragFinished();
                return true;
            default:
                return true;
        }
    }
}
