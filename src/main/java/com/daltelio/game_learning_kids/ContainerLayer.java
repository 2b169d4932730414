/*
 * An animation layer that hands drawing, bounds and key-path resolution to a
 * ContainerLayerDelegate. The delegate is built around a synthetic group named "__container" that
 * carries the layer model's id.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerLayer extends AnimationLayer {

    public final ContainerLayerDelegate container;

    public ContainerLayer(Drawable2 drawable, LayerModel model) {

        super(drawable, model);

        GroupModel proxy = new GroupModel("__container", model.id, false);

        container = new ContainerLayerDelegate(drawable, this, proxy);
        // The delegate's content lists are set to empty lists right after it is created.
        container.setContents(Collections.emptyList(), Collections.emptyList());

    }

    @Override
    public final void computeBounds(RectF bounds, Matrix lastMatrix, boolean inverse) {

        // The superclass fills bounds first, and the delegate then works on that same RectF.
        super.computeBounds(bounds, lastMatrix, inverse);

        // The delegate measures against the layer's baseMatrix rather than the lastMatrix passed
        // in.
        Matrix current = baseMatrix;
        container.computeBounds(bounds, current, inverse);

    }

    @Override
    public final void draw(Canvas canvas, Matrix ex_m, int alpha) {

        // Drawing bypasses the superclass and goes straight to the delegate with the incoming
        // matrix and alpha.
        container.draw(canvas, ex_m, alpha);

    }

    @Override
    public final void resolveKeyPath(LayerKeyPath keyPath, int depth, ArrayList accumulator, LayerKeyPath currentPartialKeyPath) {
        container.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

}
