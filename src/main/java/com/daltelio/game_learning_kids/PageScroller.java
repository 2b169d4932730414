/*
 * Smoothly scrolls a RecyclerView list for SmoothScrollLayoutManager, slowing down when kind is 1.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of the month list to targetPosition; kind 1 scrolls slowly (100 ms per inch).
 */
public final class PageScroller extends LinearSmoothScroller {
    public final SmoothScrollLayoutManager layoutManager;
    public final int kind;
    /**
     * Starts at -1, RecyclerView's value for no position.
     */
    public int targetPosition = -1;

    public PageScroller(SmoothScrollLayoutManager layoutManager, Context context, int kind) {
        super(context);
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: 100 spread over the screen's dpi, so at 400 dpi each pixel takes
        // 0.25 ms; other kinds keep the default speed.
        return kind == 1 ? 100.0f / displayMetrics.densityDpi : super.calculateSpeedPerPixel(displayMetrics);
    }
}
