/*
 * Static drawing helpers that trim a path to a fraction of its length with wrap-around, close
 * streams while dropping checked errors, cache the system display density, estimate a matrix's
 * scale and save a canvas layer across API levels. The trim helper works on one shared PathMeasure
 * and two scratch paths, and the scale helper on one shared point array. All of these are static,
 * so calls from several threads at once use the same scratch data.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public abstract class PathUtils {
    public static final PathMeasure pathMeasure = new PathMeasure();
    public static final Path resultPath = new Path();
    public static final Path segmentPath = new Path();
    /**
     * Sine of 45 degrees, so the point (halfSqrtTwo, halfSqrtTwo) lies at distance 1 from the
     * origin.
     */
    public static final float halfSqrtTwo = (float) (Math.sqrt(2.0d) / 2.0d);
    public static final float[] points = new float[4];
    /**
     * -1 marks the density as not read yet.
     */
    public static float density = -1.0f;

    /**
     * Trims path to the span from start to end, shifted by offset, all as fractions of its length. Every
     * exit calls TempData.endSection.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        PathMeasure measure = pathMeasure;
        measure.setPath(path, false);
        float length = measure.getLength();
        // A start of 1 with an end of 0 leaves the path unchanged.
        if (start == 1.0f && end == 0.0f) {
            TempData.endSection();
            return;
        }
        // Paths shorter than 1 pixel, or a span within 0.01 of the full length, are also left as
        // they are.
        if (length < 1.0f || Math.abs((end - start) - 1.0f) < 0.01d) {
            TempData.endSection();
            return;
        }
        // Example: length 100, start 0.2, end 0.6, offset 0.5 gives 70 to 110. The segment 70 to 100 is
        // taken, then 0 to 10 is added.
        float startLength = start * length;
        float endLength = end * length;
        float min = Math.min(startLength, endLength);
        float max = Math.max(startLength, endLength);
        float offsetLength = offset * length;
        float trimStart = min + offsetLength;
        float trimEnd = max + offsetLength;
        // Ends are brought back into range here only when both are past the length; when only
        // trimEnd is past, the second segment below covers the wrap.
        if (trimStart >= length && trimEnd >= length) {
            trimStart = GeometryUtils.floorMod(trimStart, length);
            trimEnd = GeometryUtils.floorMod(trimEnd, length);
        }
        if (trimStart < 0.0f) {
            trimStart = GeometryUtils.floorMod(trimStart, length);
        }
        if (trimEnd < 0.0f) {
            trimEnd = GeometryUtils.floorMod(trimEnd, length);
        }
        // Equal ends, for example when start equals end, give an empty path.
        if (trimStart == trimEnd) {
            path.reset();
            TempData.endSection();
            return;
        }
        // Example: length 100 with trimStart 90 and trimEnd 10 becomes -10 to 10, so getSegment
        // takes 0 to 10 and the branch below adds 90 to 100.
        if (trimStart >= trimEnd) {
            trimStart -= length;
        }
        Path trimmed = resultPath;
        trimmed.reset();
        measure.getSegment(trimStart, trimEnd, trimmed, true);
        if (trimEnd > length) {
            Path wrapSegment = segmentPath;
            wrapSegment.reset();
            measure.getSegment(0.0f, trimEnd % length, wrapSegment, true);
            trimmed.addPath(wrapSegment);
        } else if (trimStart < 0.0f) {
            Path wrapSegment = segmentPath;
            wrapSegment.reset();
            measure.getSegment(trimStart + length, length, wrapSegment, true);
            trimmed.addPath(wrapSegment);
        }
        path.set(trimmed);
        TempData.endSection();
    }

    /**
     * Null is ignored, runtime exceptions from close still propagate and checked exceptions are
     * dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception unused) {
        }
    }

    /**
     * Reads the system display density on the first call and returns the cached value after that.
     */
    public static float getDensity() {
        if (density == -1.0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Maps a unit-length diagonal from the origin through the matrix and returns its new length.
     * For example, a uniform scale of 2 yields 2, and translation cancels out because both points
     * move together.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] fArr = points;
        float f = halfSqrtTwo;
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        fArr[2] = f;
        fArr[3] = f;
        matrix.mapPoints(fArr);
        float[] fArr2 = points;
        return (float) Math.hypot(fArr2[2] - fArr2[0], fArr2[3] - fArr2[1]);
    }

    public static void saveLayerCompat(Canvas canvas, RectF rectF, Paint paint, int saveFlags) {
        // Below API 23 the flags in saveFlags are passed on. From 23 on they are not used.
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(rectF, paint, saveFlags);
        } else {
            CanvasCompat.saveLayer(canvas, rectF, paint);
        }
        TempData.endSection();
    }
}
