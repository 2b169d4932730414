/*
 * Draws an arc-shaped shadow as a radial gradient, taking angles and bounds from an ArcShapePath
 * and paints, path and colors from a ShadowPaint. A band of width i at the edge of the circle
 * holds the gradient. For a positive sweep, the wedge is traced into the shared path, the bounds
 * grow by i, and the wedge is clipped out so that only the shadow around it is painted. The static
 * colors and positions arrays of ShadowPaint are overwritten on every call.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawer extends MatrixDrawable {
    public final ArcShapePath params;

    public RadialShadowDrawer(ArcShapePath arcShapePath) {
        this.params = arcShapePath;
    }

    @Override
    public final void draw(final Matrix matrix, final ShadowPaint shadowPaint,
                     final int i, final Canvas canvas) {
        float startAngle = params.startAngle;
        float sweepAngle = params.sweepAngle;
        // get arc bounds
        RectF arcBounds = new RectF(
                params.left,
                params.top,
                params.right,
                params.bottom);
        // With a negative sweep, the bounds stay as given, no wedge path is built and no clip is
        // applied, and the colors run start, mid, end instead of the reverse.
        boolean isInvertedArc = sweepAngle < 0;
        int[] shadowColors = ShadowPaint.colors;
        Path path = shadowPaint.path;
        if (isInvertedArc) {
            shadowColors[0] = 0;
            shadowColors[1] = shadowPaint.startColor;
            shadowColors[2] = shadowPaint.midColor;
            shadowColors[3] = shadowPaint.endColor;
        } else {
            path.rewind();
            path.moveTo(arcBounds.centerX(), arcBounds.centerY());
            path.arcTo(arcBounds, startAngle, sweepAngle);
            path.close();

            // A negative inset enlarges the rectangle by i on each side, so the gradient reaches
            // past the arc's own edge.
            float inset = -i;
            arcBounds.inset(inset, inset);
            shadowColors[0] = 0;
            shadowColors[1] = shadowPaint.endColor;
            shadowColors[2] = shadowPaint.midColor;
            shadowColors[3] = shadowPaint.startColor;
        }
        float radius = arcBounds.width() / 2f;


        // An empty or inverted rectangle leaves nothing to draw, and this also stops the division
        // by zero on the next line.
        if (radius <= 0f) return;
        // For example, with a radius of 50 and i of 10, startRatio is 0.8 and posRatios[2] is 0.9,
        // which places the color band in the outer fifth of the circle.
        float startRatio = 1f - (i / radius);
        float[] posRatios = ShadowPaint.positions;
        posRatios[1] = startRatio;
        posRatios[2] = startRatio + ((1f - startRatio) / 2f);


        Paint shadowRadialPaint = shadowPaint.paint;
        shadowRadialPaint.setShader(new RadialGradient(arcBounds.centerX(), arcBounds.centerY(),
                radius, shadowColors, posRatios, Shader.TileMode.CLAMP));


        // Saving and restoring keeps the matrix and the clip from affecting later drawing on the
        // same canvas.
        canvas.save();
        canvas.concat(matrix);

        if (!isInvertedArc) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, shadowPaint.outlinePaint);
        }

        // Passing true for useCenter fills the wedge as a pie slice out to the center.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, shadowRadialPaint);


        canvas.restore();
    }
}
