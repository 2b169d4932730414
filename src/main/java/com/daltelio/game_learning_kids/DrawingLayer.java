package com.daltelio.game_learning_kids;

/**
 * A layer that draws strokes and fills of its shapes.
 */
public abstract class DrawingLayer extends BaseLayer {
    public DrawingLayer(Drawable2 drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }
}
