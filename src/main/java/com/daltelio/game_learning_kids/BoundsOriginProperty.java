/*
 * Exposes a Drawable's bounds origin as an animatable PointF property. get reports the top-left
 * corner. set moves the bounds to a new corner and keeps the width and height. Both methods reuse
 * the single bounds Rect as scratch space.
 */
package com.daltelio.game_learning_kids;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class BoundsOriginProperty extends Property {
    public final Rect bounds = new Rect();

    public BoundsOriginProperty() {
        super(PointF.class, "boundsOrigin");
    }

    @Override
    public final Object get(Object obj) {
        Drawable drawable = (Drawable) obj;
        Rect rect = this.bounds;
        drawable.copyBounds(rect);
        return new PointF((float) rect.left, (float) rect.top);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        Drawable drawable = (Drawable) obj;
        PointF pointF = (PointF) obj2;
        Rect rect = this.bounds;
        drawable.copyBounds(rect);
        // offsetTo keeps the size, and the coordinates are rounded, so (10.6, 3.4) moves the
        // corner to (11, 3).
        rect.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(rect);
    }
}
