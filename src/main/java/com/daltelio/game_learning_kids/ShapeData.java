package com.daltelio.game_learning_kids;

/**
 * A parsed ellipse: its name, center (typeInfo), size (options), direction (enabled reverses it)
 * and whether it is hidden (visible).
 */
public final class ShapeData implements ContentFactory {
    public final String name;
    public final KeyframeSource typeInfo;
    public final AnimatableValueBase options;
    public final boolean enabled;
    public final boolean visible;

    public ShapeData(String name, KeyframeSource typeInfo, AnimatableValueBase options, boolean enabled, boolean visible) {
        this.name = name;
        this.typeInfo = typeInfo;
        this.options = options;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final DataMapper createContent(Drawable2 drawable, BaseLayer layer) {
        return new EllipsePathContent(drawable, layer, this);
    }
}
