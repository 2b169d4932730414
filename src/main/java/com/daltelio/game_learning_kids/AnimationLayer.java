package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * A layer whose contents a key path can reach.
 */
public abstract class AnimationLayer extends BaseLayer {
    public AnimationLayer(Drawable2 drawable, LayerModel layerModel) {
        super(drawable, layerModel);
    }

    /** Adds this layer, bound to the partial path, when keyPath names it at depth. */
    public void resolveKeyPath(LayerKeyPath keyPath, int depth, ArrayList accumulator, LayerKeyPath currentPartialKeyPath) {
        String name = getName();
        if (keyPath.matches(depth, name)) {
            LayerKeyPath match = new LayerKeyPath(currentPartialKeyPath);
            match.keys.add(name);
            accumulator.add(match);
        }
    }
}
