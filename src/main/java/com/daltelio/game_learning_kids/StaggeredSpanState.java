/*
 * Holds a staggered grid layout's anchor state: position, offset, a from-end flag, two status
 * flags and per-span indices. The constructor calls reset, so each instance starts with no
 * position, an Integer.MIN_VALUE offset and all flags false. reset leaves spanIndices unallocated
 * and, once it exists, fills it with -1.
 */
package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class StaggeredSpanState {
    public StaggeredSpanState(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        reset();
    }

    public final StaggeredGridLayoutManager layoutManager;
    public int anchorPosition;
    public int anchorOffset;
    public boolean layoutFromEnd;
    public boolean invalidated;
    public boolean resolved;
    public int[] spanIndices;

    /**
     * Reset the data
     */
    public final void reset() {
        this.anchorPosition = RecyclerView.NO_POSITION;
        this.anchorOffset = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.invalidated = false;
        this.resolved = false;
        // The constructor never allocates spanIndices, so it stays null until assigned elsewhere.
        if (this.spanIndices != null) {
            Arrays.fill(this.spanIndices, -1);
        }
    }
}
