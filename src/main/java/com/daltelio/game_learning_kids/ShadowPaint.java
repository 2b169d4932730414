package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Paints the soft shadow around a shape: a gradient from startColor (at the edge) through
 * midColor to endColor (transparent). colors and positions are shared scratch arrays.
 */
public class ShadowPaint {
    public static final int[] colors = new int[4];
    public static final float[] positions = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint outlinePaint = new Paint();
    public final Path path = new Path();
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowPaint() {
        setShadowColor(0xFF000000);
        paint.setStyle(Paint.Style.FILL);
        edgePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(0);
    }

    /** The shadow starts at 27% of the color's alpha, fades to 7% and ends transparent. */
    public final void setShadowColor(int color) {
        int rgb = color & 0x00FFFFFF;
        startColor = (0x44 << 24) | rgb;
        midColor = (0x14 << 24) | rgb;
        endColor = rgb;
    }

    /** Draws the shadow below the top edge of bounds, size pixels deep. */
    public final void drawEdgeShadow(Canvas canvas, Matrix transform, RectF bounds, int size) {
        bounds.bottom += size;
        bounds.offset(0.0f, -size);
        edgeColors[0] = endColor;
        edgeColors[1] = midColor;
        edgeColors[2] = startColor;
        edgePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, edgeColors, edgePositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }
}
