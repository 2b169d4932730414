/*
 * Adapts a configurable shape to path content. The constructor builds one EllipsePathContent from
 * the factory's settings; the content, path, key-path and callback calls are forwarded to it,
 * while getName answers from the factory.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a configurable shape: the ellipse its settings describe.
 */
public final class FactoryDataMapper implements PathContent, KeyPathElement {
    public final ConfigurableFactory factory;
    public final EllipsePathContent ellipse;

    public FactoryDataMapper(Drawable2 drawable, BaseLayer layer, ConfigurableFactory factory) {
        this.factory = factory;
        // The factory's name, typeInfo, options and enabled and visible flags are read once, at
        // construction, to build the ShapeData the ellipse is made from.
        this.ellipse = new EllipsePathContent(drawable, layer,
                new ShapeData(factory.name, factory.typeInfo, factory.options, factory.enabled, factory.visible));
    }

    @Override
    public final String getName() {
        // The name comes from the factory on each call, not from the ShapeData.
        return factory.name;
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        ellipse.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public final Path getPath() {
        return ellipse.getPath();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        ellipse.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    @Override
    public final void addValueCallback(PropertyCallback callback, Object property) {
        ellipse.addValueCallback(callback, property);
    }
}
