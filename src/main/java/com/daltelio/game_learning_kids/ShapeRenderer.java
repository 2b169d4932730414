package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Content that can paint itself onto a Canvas under a Matrix and alpha, and report its bounds.
 */
public interface ShapeRenderer extends Content {
    void draw(Canvas canvas, Matrix matrix, int alpha);

    void drawBounds(RectF rectF, Matrix matrix, boolean applyParents);
}
