/*
 * Immutable shape-path model carrying a name, index, shape factory and closed flag; toContent
 * turns it into a TrimmedPathShape for the given drawable and layer.
 */
package com.daltelio.game_learning_kids;

public final class ShapePathKey implements ShapeModel {
    public final boolean closed;
    public final String name;
    public final int index;
    public final AnimatableValueFactory shapeType;

    public ShapePathKey(String name, int index, AnimatableValueFactory shapeType, boolean closed) {
        this.name = name;
        this.index = index;
        this.shapeType = shapeType;
        this.closed = closed;
    }

    @Override
    public final Content toContent(Drawable2 drawable2, BaseLayer baseLayer) {
        return new TrimmedPathShape(drawable2, baseLayer, this);
    }

    @Override
    public final String toString() {
        // Only name and index appear; shapeType and closed are left out.
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}
