package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar behaviour during a fling: the scroller drives the header's offset frame by frame.
 */
public class FlingHeaderBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    /** Moves the header to the offset; returns how far it moved. */
    public final int applyOffset(CoordinatorLayout parent, View header, int newOffset) {
        int current = getTopAndBottomOffset();
        setTopAndBottomOffset(newOffset);
        return current - newOffset;
    }
}
