/*
 * Maps a view's bounds into the coordinate space of an enclosing ViewGroup, applying each
 * intermediate parent's position, scroll offset and transform matrix, then rounds the result back
 * into the caller's Rect. getDescendantRect builds the matrix through the recursive
 * transformMatrixToAncestor and reuses per-thread Matrix and RectF objects instead of allocating
 * them on each call.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class DescendantRectHelper {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup descendant, View view, Rect out) {
        out.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal<Matrix> threadLocal = matrixCache;
        Matrix m = threadLocal.get();
        if (m == null) {
            m = new Matrix();
            threadLocal.set(m);
        } else {
            // The cached matrix still holds the previous call's transform, so without a reset the
            // transforms would compound.
            m.reset();
        }
        transformMatrixToAncestor(descendant, view, m);
        ThreadLocal<RectF> threadLocal2 = rectFCache;
        RectF rectF = threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(out);
        m.mapRect(rectF);
        // round the mapped edges to the nearest pixel
        out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void transformMatrixToAncestor(ViewParent ancestor, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Recursion stops at the given ancestor or at a parent that is not a View, such as the
        // root.
        if ((parent instanceof View) && parent != ancestor) {
            View parentView = (View) parent;
            // Recursing first means the outer transforms are built before this parent's scroll and
            // the view's own offset and matrix are pre-applied, so points map from view space
            // outward.
            transformMatrixToAncestor(ancestor, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
