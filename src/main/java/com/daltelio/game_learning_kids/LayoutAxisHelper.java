package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.view.View;

/** Axis-neutral measures of a layout manager's children along one orientation. */
public abstract class LayoutAxisHelper {
    public final RecyclerLayoutManager layoutManager;
    /** Reused for the decor insets of one child at a time. */
    public final Rect tempRect = new Rect();

    public LayoutAxisHelper(RecyclerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getRemainingSpace();

    public abstract int getDecoratedEndWithMargin(View view);

    public abstract int getDecoratedMeasurementWithMargins(View view);

    public abstract int getDecoratedStartWithMargin(View view);

    public abstract int getTotalSpace();

    public abstract int getEnd();

    public abstract int getPaddingStart();

    public abstract int getPaddingEnd();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract void offsetChildren(int amount);

    public abstract int getTotalMeasurementWithMargin(View view);
}
