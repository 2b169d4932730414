package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A behavior that lays its child out normally and then moves it by a vertical offset
 * (topAndBottomOffset) that survives later layouts.
 */
public abstract class OffsetViewBehavior extends CoordinatorBehavior {
    public int topAndBottomOffset;
    public int layoutTop;
    public View child;

    public OffsetViewBehavior() {
        super();
    }

    public OffsetViewBehavior(int flags) {
        super(flags);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        this.child = child;
        this.layoutTop = child.getTop();
        applyOffset();
        return true;
    }

    public final void applyOffset() {
        if (child != null) {
            child.offsetTopAndBottom(topAndBottomOffset - (child.getTop() - layoutTop));
        }
    }
}
