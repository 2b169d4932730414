/*
 * Holds the parsed settings of one solid fill. toContent hands this object, with the drawable and
 * layer, to a new PathFill, which draws from these fields.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;

/**
 * A parsed solid fill: its name, color and opacity values and fill rule.
 */
public final class PathFillData implements ShapeModel {
    public final String name;
    public final boolean hidden;
    public final Path.FillType fillType;
    public final AnimatableValueFactory color;
    public final AnimatableValueFactory opacity;

    public PathFillData(String name, boolean hidden, Path.FillType fillType, AnimatableValueFactory color, AnimatableValueFactory opacity) {
        this.name = name;
        this.hidden = hidden;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
    }

    /**
     * Each call builds a new PathFill, so every layer that asks gets its own content over the same
     * shared fill data.
     */
    @Override
    public final Content toContent(Drawable2 drawable, BaseLayer layer) {
        return new PathFill(drawable, layer, this);
    }
}
