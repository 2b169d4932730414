package com.daltelio.game_learning_kids;

import android.graphics.PointF;
import android.util.Property;

/**
 * A named property that takes a point, such as a view's top-left corner, so that a PathProperty
 * can move it along a path.
 */
public abstract class PropertyKeyWrapper<T> extends Property<T, PointF> {
    public PropertyKeyWrapper(String name) {
        super(PointF.class, name);
    }
}
