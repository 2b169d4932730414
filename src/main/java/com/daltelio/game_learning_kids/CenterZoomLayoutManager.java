/*
 * Shrinks the children of a horizontal or vertical list more the further each one's center is from
 * the middle of the list. Each scroll call moves the list through LinearLayoutManager first, then
 * rescales every child attached at that moment. Scale is left as it is when the list is laid out
 * without a scroll.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scales children down towards 70% of their size the further they are from the center.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    /**
     * Scrolls only when the orientation is horizontal; otherwise it consumes nothing and returns
     * 0.
     */
    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        int index = 0;
        if (orientation == 0) {
            // Scroll first, so the scale is computed from the children's new positions.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float halfSize = getWidth() / 2.0F;
            // Distances are capped at 90% of the half width, so any child that far off center or
            // further gets the smallest scale.
            float threshold = 0.9F * halfSize;
            for (; index < getChildCount(); index++) {
                View view = getChildAt(index);
                int childCenter = RecyclerLayoutManager.getDecoratedLeft(view);
                // Distance from the child's center, (decorated left + decorated right) / 2, to the
                // middle. Example: width 1000 gives halfSize 500 and threshold 450; a child
                // spanning 0..100 has center 50, distance 450.
                float clamped = Math.min(threshold, Math.abs(halfSize - (RecyclerLayoutManager.getDecoratedRight(view) + childCenter) / 2.0F));
                float scaleRange = threshold - 0.0F;
                // A zero width gives a zero threshold; the check skips the division, and the views
                // keep their current scale.
                if (scaleRange != 0.0F) {
                    // Linear map from distance 0..threshold to scale 1.0..0.7. Example: distance
                    // 225 of 450 gives 1 - 0.3 * 0.5 = 0.85; distance 450 gives 0.7.
                    float scale = (clamped - 0.0F) * -0.3F / scaleRange + 1.0F;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
            return scrolled;
        }
        return 0;
    }

    /**
     * Same as the horizontal case, using top and bottom edges and half the height.
     */
    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        int index = 0;
        if (orientation == 1) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            float halfSize = getHeight() / 2.0F;
            float threshold = 0.9F * halfSize;
            for (; index < getChildCount(); index++) {
                View view = getChildAt(index);
                int childCenter = RecyclerLayoutManager.getDecoratedTop(view);
                // Example: height 800 gives threshold 360; a child whose center is 180 from the
                // middle gets 1 - 0.3 * 180 / 360 = 0.85.
                float scale = (Math.min(threshold, Math.abs(halfSize - (RecyclerLayoutManager.getDecoratedBottom(view) + childCenter) / 2.0F)) - 0.0F) * -0.3F / (threshold - 0.0F)
                        + 1.0F;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
            return scrolled;
        }
        return 0;
    }

    /**
     * LinearLayoutManager is given no context, horizontal orientation (0) and reverseLayout set to
     * true, so items are laid out from the end.
     */
    public CenterZoomLayoutManager() {
        super(null, 0, true);
    }
}
