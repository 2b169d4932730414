package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The shadow along one straight step of a shape outline, from (startX, startY) to the end point.
 */
public final class PathSegment extends MatrixDrawable {
    public final PathPoint end;
    public final float startX;
    public final float startY;

    public PathSegment(PathPoint end, float startX, float startY) {
        this.end = end;
        this.startX = startX;
        this.startY = startY;
    }

    /** The direction of the segment in degrees, 0 along +x. */
    public final float getAngle() {
        return (float) Math.toDegrees(Math.atan((end.y - startY) / (end.x - startX)));
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaint shadowPaint, int shadowSize, Canvas canvas) {
        float length = (float) Math.hypot(end.y - startY, end.x - startX);
        RectF bounds = new RectF(0.0f, 0.0f, length, 0.0f);
        Matrix edgeMatrix = new Matrix(matrix);
        edgeMatrix.preTranslate(startX, startY);
        edgeMatrix.preRotate(getAngle());
        shadowPaint.drawEdgeShadow(canvas, edgeMatrix, bounds, shadowSize);
    }
}
