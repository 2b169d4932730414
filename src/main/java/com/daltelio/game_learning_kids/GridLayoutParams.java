package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of a list row, with the insets its item decorations add around it.
 */
public class GridLayoutParams extends RecyclerView.LayoutParams {
    public final Rect decorInsets = new Rect();

    public GridLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public GridLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public GridLayoutParams(RecyclerView.LayoutParams source) {
        super(source);
    }

    /**
     * Whether the row's item was removed from the adapter.
     */
    public final boolean isRemoved() {
        return isItemRemoved();
    }

    /**
     * The adapter position the row was laid out for.
     */
    public final int getPosition() {
        return getViewLayoutPosition();
    }
}
