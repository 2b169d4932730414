/*
 * Maps the axis-neutral measurements of LayoutAxisHelper onto one axis of a RecyclerLayoutManager.
 * Orientation 0 selects the horizontal axis (width, left/right), and every other value selects the
 * vertical axis (height, top/bottom). Each method reads the manager's current size and paddings
 * and the child's GridLayoutParams, so results hold only after the manager's width and height and
 * the children's measurements and decor insets are up to date. getTotalMeasurementWithMargin is
 * the one method that measures the cross axis instead of the main one.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.view.View;

public final class AxisHelper extends LayoutAxisHelper {
    /**
     * 0 means horizontal, and every switch below treats any other value as vertical.
     */
    public final int orientation;

    public AxisHelper(RecyclerLayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public int getRemainingSpace() {
        switch (orientation) {
            // Space inside the paddings: a width of 1080 with left padding 24 and right padding 16
            // gives 1080 - 16 - 24 = 1040.
            case 0: return (layoutManager.width - layoutManager.getPaddingRight()) - layoutManager.getPaddingLeft();
            default: return (layoutManager.height - layoutManager.getPaddingBottom()) - layoutManager.getPaddingTop();
        }
    }

    @Override
    public int getDecoratedEndWithMargin(View view) {
        switch (orientation) {
            case 0: {
                // The cast requires every child to carry GridLayoutParams, and any other params
                // type throws ClassCastException.
                GridLayoutParams params = (GridLayoutParams) view.getLayoutParams();
                // The decorated right edge is pushed out by the right margin, so the result is the
                // outermost coordinate the child occupies.
                return layoutManager.getDecoratedRight(view) + params.rightMargin;
            }
            default: {
                GridLayoutParams params = (GridLayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            }
        }
    }

    @Override
    public int getDecoratedMeasurementWithMargins(View view) {
        switch (orientation) {
            case 0: {
                GridLayoutParams params = (GridLayoutParams) view.getLayoutParams();
                // The full footprint along the axis is the measured width plus both decoration
                // insets and both margins, e.g. 100 + 4 + 4 + 8 + 8 = 124.
                return view.getMeasuredWidth()
                        + params.decorInsets.left
                        + params.decorInsets.right
                        + params.leftMargin
                        + params.rightMargin;
            }
            default: {
                GridLayoutParams params = (GridLayoutParams) view.getLayoutParams();
                return view.getMeasuredHeight()
                        + params.decorInsets.top
                        + params.decorInsets.bottom
                        + params.topMargin
                        + params.bottomMargin;
            }
        }
    }

    @Override
    public int getDecoratedStartWithMargin(View view) {
        switch (orientation) {
            case 0: {
                GridLayoutParams params = (GridLayoutParams) view.getLayoutParams();
                // The margin is subtracted because the margin start lies before the decorated left
                // edge.
                return layoutManager.getDecoratedLeft(view) - params.leftMargin;
            }
            default: {
                GridLayoutParams params = (GridLayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedTop(view) - params.topMargin;
            }
        }
    }

    @Override
    public int getTotalSpace() {
        switch (orientation) {
            // Both the start and end paddings are removed, as in getRemainingSpace.
            case 0: return layoutManager.width - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
            default: return layoutManager.height - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public int getEnd() {
        switch (orientation) {
            // The raw end coordinate, with no padding removed; getPaddingEnd gives the padding
            // separately.
            case 0: return layoutManager.width;
            default: return layoutManager.height;
        }
    }

    @Override
    public int getPaddingStart() {
        switch (orientation) {
            case 0: return layoutManager.paddingLeft;
            default: return layoutManager.paddingTop;
        }
    }

    @Override
    public int getPaddingEnd() {
        switch (orientation) {
            case 0: return layoutManager.getPaddingRight();
            default: return layoutManager.getPaddingBottom();
        }
    }

    @Override
    public int getDecoratedEnd(View view) {
        switch (orientation) {
            case 0: {
                // tempRect is a shared scratch Rect, so the next getDecoratedStart or
                // getDecoratedEnd call overwrites it, and only the single inset value is returned.
                Rect rect = tempRect;
                layoutManager.calculateDecorInsets(view, rect);
                return rect.right;
            }
            default: {
                Rect rect = tempRect;
                layoutManager.calculateDecorInsets(view, rect);
                return rect.bottom;
            }
        }
    }

    @Override
    public int getDecoratedStart(View view) {
        switch (orientation) {
            case 0: {
                Rect rect = tempRect;
                layoutManager.calculateDecorInsets(view, rect);
                return rect.left;
            }
            default: {
                Rect rect = tempRect;
                layoutManager.calculateDecorInsets(view, rect);
                return rect.top;
            }
        }
    }

    @Override
    public void offsetChildren(int amount) {
        switch (orientation) {
            // Moves all attached children by amount pixels along the axis; a positive amount
            // shifts them right or down.
            case 0: layoutManager.offsetChildrenHorizontal(amount); return;
            default: layoutManager.offsetChildrenVertical(amount); return;
        }
    }

    /**
     * Cross-axis counterpart of getDecoratedMeasurementWithMargins: in horizontal mode it returns
     * the height with vertical insets and margins, and in vertical mode the width with horizontal
     * ones.
     */
    public int getTotalMeasurementWithMargin(View view) {
        switch (orientation) {
            case 0: {
                GridLayoutParams params = (GridLayoutParams) view.getLayoutParams();
                return view.getMeasuredHeight()
                        + params.decorInsets.top
                        + params.decorInsets.bottom
                        + params.topMargin
                        + params.bottomMargin;
            }
            default: {
                GridLayoutParams params = (GridLayoutParams) view.getLayoutParams();
                return view.getMeasuredWidth()
                        + params.decorInsets.left
                        + params.decorInsets.right
                        + params.leftMargin
                        + params.rightMargin;
            }
        }
    }
}
