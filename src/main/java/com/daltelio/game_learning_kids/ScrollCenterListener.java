/*
 * Makes a RecyclerView behave like an endless loop by jumping whenever a scroll reaches either end
 * of the range shown by the CenterZoomLayoutManager. Showing position 0 jumps forward to
 * items.size() + 3, and showing targetPosition as the last visible item jumps back to
 * fallbackOffset.
 */
package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public final class ScrollCenterListener extends ScrollListenerBase {
    public final CenterZoomLayoutManager manager;
    public final ArrayList items;
    public final int targetPosition;
    public final int fallbackOffset;

    public ScrollCenterListener(CenterZoomLayoutManager manager, ArrayList items, int targetPosition, int fallbackOffset) {
        this.manager = manager;
        this.items = items;
        this.targetPosition = targetPosition;
        this.fallbackOffset = fallbackOffset;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int position1, int position2) {
        LinearLayoutManager manager = this.manager;
        int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        int targetOffset;
        // Example: with 10 items, reaching position 0 jumps to 13; the else-if allows at most one
        // jump per callback.
        if (firstVisibleItemPosition == 0) {
            RecyclerView.LayoutManager obj = recyclerView.getLayoutManager();
            Objects.requireNonNull(obj);
            targetOffset = this.items.size() + (int) 3.0;
            obj.scrollToPosition(targetOffset);
        } else if (lastVisibleItemPosition == this.targetPosition) {
            RecyclerView.LayoutManager obj = recyclerView.getLayoutManager();
            Objects.requireNonNull(obj);
            obj.scrollToPosition(this.fallbackOffset);
        }
    }

    /**
     * Scroll state changes play no part; only onScrolled moves the list.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
    }
}
