/*
 * A linear layout manager that drives smooth scrolls through PageScroller and lays out one extra
 * page of the host's animated view on each side. This means pages next to the visible one are
 * already built before a scroll reaches them.
 */
package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollLayoutManager extends LinearLayoutManager {
    public final AnimationHelper host;

    public final int orientation;

    /**
     * i is the orientation passed to LinearLayoutManager, never reversed; i2 separately chooses
     * which dimension calculateExtraLayoutSpace reserves.
     */
    public SmoothScrollLayoutManager(AnimationHelper host, int i, int i2) {
        super(host.getContext(), i, false);
        this.host = host;
        this.orientation = i2;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each request and gets this manager, the RecyclerView's
        // context and mode 1.
        PageScroller scroller = new PageScroller(this, recyclerView.getContext(), 1);
        scroller.targetPosition = position;
        startSmoothScroll(scroller);
    }

    // Reserves one full page of the animated view on both sides.
    @Override
    protected final void calculateExtraLayoutSpace(RecyclerView.State state, int[] iArr) {
        // Orientation 0 reserves the animated view's width, for example 1080 before and 1080
        // after; any other value reserves its height.
        if (this.orientation == 0) {
            iArr[0] = this.host.animatedView.getWidth();
            iArr[1] = this.host.animatedView.getWidth();
        } else {
            iArr[0] = this.host.animatedView.getHeight();
            iArr[1] = this.host.animatedView.getHeight();
        }
    }
}
