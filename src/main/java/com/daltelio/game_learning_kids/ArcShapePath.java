/*
 * Arc segment of a shape outline, defined by an oval's bounds and start and sweep angles, that
 * appends itself to a path in the oval's own coordinate space.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShapePath extends ShapePath {
    /**
     * Shared by every instance and refilled on each call, so it only ever holds the bounds of the
     * arc being drawn.
     */
    public static final RectF tempRect = new RectF();
    public float bottom;
    public float left;
    public float right;
    public float top;
    public float sweepAngle;
    public float startAngle;

    public ArcShapePath(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Brings the path into local space with the inverted transform, held in the inherited matrix,
     * then adds the arc without a move-to, so it joins the last point with a line, then maps the
     * path back.
     */
    @Override
    public final void applyTo(Matrix transform, Path path) {
        Matrix inverse = super.matrix;
        transform.invert(inverse);
        path.transform(inverse);
        RectF rectF = tempRect;
        rectF.set(left, top, right, bottom);
        path.arcTo(rectF, startAngle, sweepAngle, false);
        path.transform(transform);
    }
}
