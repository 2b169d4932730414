package com.daltelio.game_learning_kids;

import android.view.DragEvent;
import android.view.View;

/**
 * Drag-and-drop listener of the game screens: set on the drop targets with the screen as host and
 * the kind that picks the screen's drop handling (0 AlphabetsWordBuilder ... 28 RatvsRatActivity,
 * anything else RopeWayActivity). The handling itself is MathMoleClickListener, the same listener
 * under its fuller name, which extends this class; so the follow-up tasks it posts can read
 * {@link #host} and {@link #isDragRejected} through either name.
 */
public class GameDragListener implements View.OnDragListener {
    public final Object host;
    public final int kind;
    /** The screen's drop handling, made on the first drag event. */
    private View.OnDragListener handler;

    public GameDragListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /**
     * True when the drag did not end in an accepted drop. getResult carries that outcome only on
     * ACTION_DRAG_ENDED.
     */
    public boolean isDragRejected(DragEvent event) {
        return !event.getResult();
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (handler == null) {
            handler = new MathMoleClickListener(host, kind);
        }
        return handler.onDrag(view, event);
    }
}
