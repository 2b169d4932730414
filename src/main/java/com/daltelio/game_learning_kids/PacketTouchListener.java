package com.daltelio.game_learning_kids;

import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;

/**
 * Touch on a packet that already sits in box 1 or box 2 (box): it is picked up and dragged like a
 * packet from the shelf (DragTouchListener3 kind 27), so it can be moved to the lighter box.
 */
public final class PacketTouchListener implements View.OnTouchListener {
    public final NumBalancingActivity activity;
    public final int box;
    private final DragTouchListener3 drag;

    public PacketTouchListener(NumBalancingActivity activity, int box) {
        this.activity = activity;
        this.box = box;
        this.drag = new DragTouchListener3(activity, 27);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.drag.onTouch(view, event);
    }
}
