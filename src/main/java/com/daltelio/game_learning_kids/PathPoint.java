package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * A straight step of a shape outline to the point (x, y).
 */
public final class PathPoint extends PathCommand {
    public float x;
    public float y;

    @Override
    public final void applyTo(Matrix transform, Path path) {
        Matrix inverse = this.matrix;
        transform.invert(inverse);
        path.transform(inverse);
        path.lineTo(x, y);
        path.transform(transform);
    }
}
