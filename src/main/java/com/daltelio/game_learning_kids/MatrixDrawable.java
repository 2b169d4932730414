/*
 * Abstract drawing step that renders onto a canvas under a matrix, a paint and a drop-shadow
 * color.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawable {
    public static final Matrix IDENTITY_MATRIX = new Matrix();

    public abstract void draw(
            Matrix matrix,
            ShadowPaint paint,
            int dropShadowColor,
            Canvas canvas);
}
