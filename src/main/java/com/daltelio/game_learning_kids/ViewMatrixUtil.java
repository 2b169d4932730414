/*
 * Accumulates into matrix the transform from an ancestor's coordinate space down to a view. It
 * recurses up to the ancestor first, then pre-applies each level's scroll, offset and own matrix
 * on the way back down.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixUtil {
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectCache = new ThreadLocal();

    public static void mapMatrixFromParent(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Recursion stops at viewParent or at a parent that is not a View. Each parent's scroll is
        // undone before the child's left and top offset is applied.
        if ((parent instanceof View) && parent != viewParent) {
            View parentView = (View) parent;
            mapMatrixFromParent(viewParent, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
