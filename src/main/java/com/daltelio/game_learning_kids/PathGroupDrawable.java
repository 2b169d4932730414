/*
 * Draws a group of child drawables, each with the group's own matrix.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PathGroupDrawable extends MatrixDrawable {
    public final List children;
    public final Matrix matrix;

    public PathGroupDrawable(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override // com.daltelio.game_learning_kids.MatrixDrawable
    public final void draw(Matrix matrix, ShadowPaint shadowPaint, int i, Canvas canvas) {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((MatrixDrawable) it.next()).draw(this.matrix, shadowPaint, i, canvas);
        }
    }
}
