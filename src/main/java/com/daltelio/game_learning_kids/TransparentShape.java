/*
 * A BaseLayer built from a LayerModel like any other layer, but it adds no pixels and takes up no
 * area.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

// Layer that draws nothing and reports empty bounds.
public final class TransparentShape extends BaseLayer {

    public TransparentShape(Drawable2 drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int alpha) {
    }

    @Override
    public final void computeBounds(RectF rect, Matrix matrix, boolean applyParents) {
        // The base computation still runs first, and then whatever it wrote is replaced by an
        // empty rect at the origin.
        super.computeBounds(rect, matrix, applyParents);
        rect.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
