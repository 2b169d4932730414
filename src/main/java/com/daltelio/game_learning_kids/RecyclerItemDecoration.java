/*
 * Base class with empty hooks for drawing on a Canvas and for attaching to a RecyclerView.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemDecoration {
    public void drawDecorations(Canvas c) {
    }

    public void onAttachedToRecyclerView(RecyclerView view) {
    }
}
