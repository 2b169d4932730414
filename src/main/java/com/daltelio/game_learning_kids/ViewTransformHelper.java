package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.view.View;

/**
 * Maps a matrix between a view's own coordinates and the window's, and sets a view's bounds,
 * working through the view's parents; subclasses use the platform calls where they exist.
 */
public class ViewTransformHelper {
    /** Turns a matrix in the view's coordinates into one in window coordinates. */
    public void mapToGlobal(View view, Matrix matrix) {
        Object parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            mapToGlobal(parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    /** Turns a matrix in window coordinates into one in the view's coordinates. */
    public void mapToLocal(View view, Matrix matrix) {
        Object parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            mapToLocal(parentView, matrix);
            matrix.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverse = new Matrix();
            if (viewMatrix.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }

    /** Places the view at the given bounds in its parent, without a layout pass. */
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
