/*
 * Holds the position state of one layout fill pass and hands out the next view to lay out.
 * nextViewForward takes views from scrapList when that list is set, otherwise from the recycler,
 * and moves currentPosition on by itemDirection; assignNearestScrap picks the next scrap position
 * to use.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import java.util.List;

public final class LayoutCursor {

    public int scrollingOffset;

    public int available;

    public int offset;

    public boolean isPreLayout;

    public int currentPosition;

    public int itemDirection;

    public int layoutDirection;

    public int lastPosition;

    public boolean recycle = true;

    public int extraFillSpace = 0;

    public int noRecycleSpace = 0;

    /**
     * When non-null, nextViewForward draws only from this list; assignNearestScrap requires it to
     * be non-null.
     */
    public List scrapList = null;

    public final void assignNearestScrap(View view) {
        int i;
        int size = this.scrapList.size();
        View nearestView = null;
        int nearestDistance = Integer.MAX_VALUE;
        int index = 0;
        while (true) {
            if (index >= size) {
                break;
            }
            View candidate = ((ViewHolderBase) this.scrapList.get(index)).itemView;
            GridLayoutParams layoutParams = (GridLayoutParams) candidate.getLayoutParams();
            if (candidate != view && !layoutParams.isRemoved()) {
                // distance is how far ahead the candidate lies in the item direction; with
                // currentPosition 5 and itemDirection -1, positions 3, 7 and 4 give 2, -2 and 1,
                // so position 4 is chosen.
                int distance = (layoutParams.getPosition() - this.currentPosition) * this.itemDirection;
                if (distance >= 0 && distance < nearestDistance) {
                    // An exact match cannot be beaten, so the scan stops there.
                    if (distance == 0) {
                        nearestView = candidate;
                        break;
                    } else {
                        nearestView = candidate;
                        nearestDistance = distance;
                    }
                }
            }
            index++;
        }
        if (nearestView == null) {
            // -1 when no other scrap view lies at or ahead of currentPosition.
            i = -1;
        } else {
            i = ((GridLayoutParams) nearestView.getLayoutParams()).getPosition();
        }
        this.currentPosition = i;
    }

    public final View nextViewForward(ViewRecycler recycler) {
        if (this.scrapList != null) {
            int size = this.scrapList.size();
            for (int i = 0; i < size; i++) {
                View view = ((ViewHolderBase) this.scrapList.get(i)).itemView;
                GridLayoutParams layoutParams = (GridLayoutParams) view.getLayoutParams();
                if (!layoutParams.isRemoved() && this.currentPosition == layoutParams.getPosition()) {
                    assignNearestScrap(view);
                    return view;
                }
            }
            return null;
        }
        View nextView = recycler.getHolderForPosition(Long.MAX_VALUE, this.currentPosition).itemView;
        this.currentPosition += this.itemDirection;
        return nextView;
    }
}
