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

/**
 * The static PathMeasure, Paths and points array are reused on every call, so all callers share
 * them.
 */
public abstract class PathUtils {
    public static final PathMeasure pathMeasure = new PathMeasure();
    public static final Path resultPath = new Path();
    public static final Path segmentPath = new Path();
    public static final float halfSqrtTwo = (float) (Math.sqrt(2.0d) / 2.0d);
    public static final float[] points = new float[4];
    public static float density = -1.0f;

    /**
     * Trims path to the span from f to f2, shifted by f3, all as fractions of its length. Every
     * exit calls TempData.endSection.
     */
    public static void applyTrimPath(Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure2 = pathMeasure;
        pathMeasure2.setPath(path, false);
        float length = pathMeasure2.getLength();
        // A start of 1 with an end of 0 leaves the path untouched. So does a path shorter than 1
        // or a span within 0.01 of the whole.
        if (f == 1.0f && f2 == 0.0f) {
            TempData.endSection();
            return;
        }
        if (length < 1.0f || Math.abs((f2 - f) - 1.0f) < 0.01d) {
            TempData.endSection();
            return;
        }
        // Example: length 100, f 0.2, f2 0.6, f3 0.5 gives 70 to 110. The segment 70 to 100 is
        // taken, then 0 to 10 is added.
        float f4 = f * length;
        float f5 = f2 * length;
        float min = Math.min(f4, f5);
        float max = Math.max(f4, f5);
        float f6 = f3 * length;
        float f7 = min + f6;
        float f8 = max + f6;
        // When both ends are past the end of the path, both wrap back into the range 0 to length.
        if (f7 >= length && f8 >= length) {
            f7 = GeometryUtils.floorMod(f7, length);
            f8 = GeometryUtils.floorMod(f8, length);
        }
        if (f7 < 0.0f) {
            f7 = GeometryUtils.floorMod(f7, length);
        }
        if (f8 < 0.0f) {
            f8 = GeometryUtils.floorMod(f8, length);
        }
        // Ends that meet after wrapping leave an empty path.
        if (f7 == f8) {
            path.reset();
            TempData.endSection();
            return;
        }
        // A start after the end means the span crosses the path's start point. The start goes
        // negative, and the tail from start plus length up to length is added.
        if (f7 >= f8) {
            f7 -= length;
        }
        Path path2 = resultPath;
        path2.reset();
        pathMeasure2.getSegment(f7, f8, path2, true);
        if (f8 > length) {
            Path path3 = segmentPath;
            path3.reset();
            pathMeasure2.getSegment(0.0f, f8 % length, path3, true);
            path2.addPath(path3);
        } else if (f7 < 0.0f) {
            Path path4 = segmentPath;
            path4.reset();
            pathMeasure2.getSegment(f7 + length, length, path4, true);
            path2.addPath(path4);
        }
        path.set(path2);
        TempData.endSection();
    }

    /**
     * A null argument is ignored. Checked exceptions from close are swallowed, while
     * RuntimeException is rethrown.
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

    public static float getDensity() {
        // -1 marks "not read yet". The system density is read once and then cached.
        if (density == -1.0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Maps a unit-length diagonal and returns its new length. A uniform scale of 2 turns
     * 0.707,0.707 into 1.414,1.414, which gives 2.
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

    public static void saveLayerCompat(Canvas canvas, RectF rectF, Paint paint, int i) {
        // Below API 23 the flags in i are passed on. From 23 on they are not used.
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(rectF, paint, i);
        } else {
            CanvasCompat.saveLayer(canvas, rectF, paint);
        }
        TempData.endSection();
    }
}
