/*
 * Scroll listener with two behaviours chosen by mode. Mode 0 updates the thumb sizes, thumb
 * offsets and visibility state of an AnimatedBar from the list's scroll metrics. Any other mode
 * treats the target as MainActivity and jumps the list away from either end when the first or last
 * visible item reaches a boundary. The target is cast to the type the mode expects, so mode and
 * target must match.
 */
package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class RecyclerScrollListener extends ScrollListenerBase {
    public final Object target;
    public final int mode;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dX, int dY) {
        // Mode 0 needs an AnimatedBar target; every other mode needs a MainActivity.
        switch (mode) {
            case 0:
                AnimatedBar scrollbar = (AnimatedBar) target;
                int horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int verticalScrollRange = scrollbar.recyclerView.computeVerticalScrollRange();
                int verticalExtent = scrollbar.verticalExtent;
                // An axis counts as scrollable only when its content is longer than the visible
                // extent and the extent is at least the bar's threshold.
                int verticalRange = verticalScrollRange - verticalExtent;
                scrollbar.canScrollVertically = verticalRange > 0 && verticalExtent >= scrollbar.threshold;
                int horizontalScrollRange = scrollbar.recyclerView.computeHorizontalScrollRange();
                int horizontalExtent = scrollbar.horizontalExtent;
                int horizontalRange = horizontalScrollRange - horizontalExtent;
                boolean isHorizontalScrollable = horizontalRange > 0 && horizontalExtent >= scrollbar.threshold;
                scrollbar.canScrollHorizontally = isHorizontalScrollable;
                if (scrollbar.canScrollVertically || isHorizontalScrollable) {
                    if (scrollbar.canScrollVertically) {
                        // Worked example: extent 500, range 2000, offset 0 gives middle 250, thumb
                        // offset 500 * 250 / 2000 = 62.5, truncated to 62, and thumb size min(500,
                        // 250000 / 2000) = 125.
                        float middleHorizontal = verticalExtent / 2.0f;
                        scrollbar.verticalThumbOffset = (int) (verticalExtent * (verticalScrollOffset + middleHorizontal) / verticalScrollRange);
                        // Thumb length is the visible fraction of the content scaled to the
                        // extent, capped at the extent.
                        scrollbar.verticalThumbSize = Math.min(verticalExtent, (verticalExtent * verticalExtent) / verticalScrollRange);
                    }
                    if (scrollbar.canScrollHorizontally) {
                        float middleVertical = horizontalExtent / 2.0f;
                        scrollbar.horizontalThumbOffset = (int) (horizontalExtent * (horizontalScrollOffset + middleVertical) / horizontalScrollRange);
                        scrollbar.horizontalThumbSize = Math.min(horizontalExtent, (horizontalExtent * horizontalExtent) / horizontalScrollRange);
                    }
                    // States 0 and 1 move to 1; any other state is left unchanged.
                    int state = scrollbar.barState;
                    if (state == 0 || state == 1) {
                        scrollbar.setState(1);
                        return;
                    }
                    return;
                }
                // otherwise it is hidden
                if (scrollbar.barState != 0) {
                    scrollbar.setState(0);
                    return;
                }
                return;
            default:
                MainActivity activity = (MainActivity) target;
                // Visible positions come from the activity's centerZoomLayoutManager, but the jump
                // goes through the RecyclerView's own layout manager.
                int first = activity.centerZoomLayoutManager.findFirstVisibleItemPosition();
                int last = activity.centerZoomLayoutManager.findLastVisibleItemPosition();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                RecyclerView.LayoutManager recyclerLayoutManager;
                int pos;
                // At the first item the list jumps forward to 3 + columnCount; when the last
                // visible item equals rowIndexMax it jumps back to rowIndexMin; otherwise nothing
                // happens.
                if (first == 0) {
                    recyclerLayoutManager = layoutManager;
                    // Throws if the RecyclerView has no layout manager attached.
                    Objects.requireNonNull(recyclerLayoutManager);
                    pos = 3 + MainActivity.columnCount;
                } else if (last == MainActivity.rowIndexMax) {
                    recyclerLayoutManager = layoutManager;
                    Objects.requireNonNull(recyclerLayoutManager);
                    pos = MainActivity.rowIndexMin;
                } else {
                    return;
                }
                recyclerLayoutManager.scrollToPosition(pos);
        }
    }

    public RecyclerScrollListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
