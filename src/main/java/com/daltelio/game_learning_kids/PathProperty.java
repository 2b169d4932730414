/*
 * Turns a float animation fraction into a position along a Path. Setting a value measures the
 * point at that fraction of the path's length and passes it to the wrapped point property. The
 * length is measured once in the constructor, and reading the property returns the last fraction
 * set rather than anything from the target.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public final class PathProperty extends Property {
    public final PointF tempPoint;
    public float currentValue;
    public final Property delegate;
    public final float pathLength;
    public final PathMeasure pathMeasure;
    public final float[] position;

    @Override
    public final void set(Object target, Object value) {
        float fraction = ((Float) value).floatValue();
        this.currentValue = fraction;
        // The fraction scales the cached length into a distance, for example 0.25 on a 400-pixel
        // path gives 100. Passing null for the tangent skips computing it.
        this.pathMeasure.getPosTan(fraction * this.pathLength, this.position, null);
        // The same PointF and float array are reused on every call, so the delegate receives one
        // shared point object each time.
        PointF pointF = this.tempPoint;
        pointF.x = this.position[0];
        pointF.y = this.position[1];
        this.delegate.set(target, pointF);
    }

    public PathProperty(PropertyKeyWrapper propertyKeyWrapper, Path path) {
        super(Float.class, propertyKeyWrapper.getName());
        this.position = new float[2];
        this.tempPoint = new PointF();
        this.delegate = propertyKeyWrapper;
        PathMeasure pathMeasure = new PathMeasure(path, false);
        this.pathMeasure = pathMeasure;
        this.pathLength = pathMeasure.getLength();
    }

    @Override
    public final Object get(Object target) {
        // Returns 0 until set has been called once.
        return Float.valueOf(this.currentValue);
    }
}
