package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One step of a shape outline (a line, an arc) that adds itself to a path under a transform.
 */
public abstract class PathCommand {
    public final Matrix matrix = new Matrix();

    public abstract void applyTo(Matrix transform, Path path);
}
