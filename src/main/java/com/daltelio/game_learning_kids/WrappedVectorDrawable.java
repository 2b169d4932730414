/*
 * Which inner drawable is used is decided by inner(): wrappedDrawable wins over vectorDrawable.
 * With neither set, draw, bounds, alpha and colour-filter calls do nothing, both intrinsic sizes
 * report -1 (no intrinsic size) and the opacity is transparent, so an empty wrapper behaves as an
 * invisible drawable rather than failing.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * A drawable that hands its drawing to an inner drawable: wrappedDrawable when set, otherwise the
 * platform vectorDrawable.
 */
public abstract class WrappedVectorDrawable extends Drawable {
    public Drawable wrappedDrawable;
    public VectorDrawable vectorDrawable;

    /**
     * Every override calls this afresh instead of keeping a reference, so setting or replacing
     * either field takes effect at the next call.
     */
    public final Drawable inner() {
        return wrappedDrawable != null ? wrappedDrawable : vectorDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable inner = inner();
        if (inner != null) {
            inner.draw(canvas);
        }
    }

    /**
     * Bounds are passed on only here, when this drawable's own bounds change.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        Drawable inner = inner();
        if (inner != null) {
            inner.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        Drawable inner = inner();
        // -1 is the Drawable convention for having no intrinsic width, so an empty wrapper is
        // sized by its container.
        return inner == null ? -1 : inner.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        Drawable inner = inner();
        return inner == null ? -1 : inner.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        Drawable inner = inner();
        if (inner != null) {
            inner.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Drawable inner = inner();
        if (inner != null) {
            inner.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        Drawable inner = inner();
        // TRANSPARENT agrees with draw doing nothing when there is no inner drawable.
        return inner == null ? PixelFormat.TRANSPARENT : inner.getOpacity();
    }
}
