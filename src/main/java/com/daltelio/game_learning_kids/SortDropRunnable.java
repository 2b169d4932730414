package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted after an item lands in one of the sorting game's three containers (kind 0, 1 or 2): the
 * item drawn in the container (its child 1) goes away and that container's animal face returns
 * to normal.
 */
public final class SortDropRunnable implements Runnable {
    public final GameDragListener2 listener;
    public final View container;
    public final int kind;

    public SortDropRunnable(GameDragListener2 listener, View container, int kind) {
        this.listener = listener;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((ViewGroup) container).getChildAt(1).setVisibility(View.INVISIBLE);
        new SortingHintRunnable(listener, kind).run();
    }
}
