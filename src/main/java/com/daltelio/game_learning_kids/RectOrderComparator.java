/*
 * Orders bound-reporting items in reading order: by top edge, then left, then bottom, then right.
 * When rtl is set, both horizontal comparisons are reversed, so the rightmost item sorts first.
 * The two Rect fields are reused as scratch buffers on every compare, so one instance must not be
 * shared across threads.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectOrderComparator implements Comparator {
    public final LayoutHelper helper;
    public final Rect firstBounds;
    public final boolean rtl;
    public final Rect secondBounds;

    public RectOrderComparator(boolean rtl, LayoutHelper layoutHelper) {
        this.firstBounds = new Rect();
        this.secondBounds = new Rect();
        this.rtl = rtl;
        this.helper = layoutHelper;
    }

    /**
     * Example: tops both 10 with lefts 5 and 20 gives -1, or 1 with rtl. If top and left are
     * equal, bottom then right decide, and four equal edges return 0.
     */
    public final int compare(Object first, Object second) {
        // This throws NullPointerException if helper is null; the result itself is unused.
        this.helper.getClass();
        // Both arguments must implement LayoutBoundsProvider, or the cast throws
        // ClassCastException.
        LayoutBoundsProvider firstProvider = (LayoutBoundsProvider) first;
        Rect rect = this.firstBounds;
        firstProvider.getBounds(rect);
        LayoutBoundsProvider secondProvider = (LayoutBoundsProvider) second;
        Rect otherRect = this.secondBounds;
        secondProvider.getBounds(otherRect);
        int top = rect.top;
        int otherTop = otherRect.top;
        if (top < otherTop) {
            return -1;
        }
        if (top > otherTop) {
            return 1;
        }
        int left = rect.left;
        int otherLeft = otherRect.left;
        boolean rtl = this.rtl;
        if (left < otherLeft) {
            if (rtl) {
                return 1;
            }
            return -1;
        } else if (left > otherLeft) {
            if (rtl) {
                return -1;
            }
            return 1;
        } else {
            int bottom = rect.bottom;
            int otherBottom = otherRect.bottom;
            if (bottom < otherBottom) {
                return -1;
            }
            if (bottom > otherBottom) {
                return 1;
            }
            int right = rect.right;
            int otherRight = otherRect.right;
            if (right < otherRight) {
                if (rtl) {
                    return 1;
                }
                return -1;
            } else if (right > otherRight) {
                if (rtl) {
                    return -1;
                }
                return 1;
            } else {
                return 0;
            }
        }
    }
}
