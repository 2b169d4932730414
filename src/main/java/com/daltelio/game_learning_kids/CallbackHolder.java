/*
 * Paints the card and its shadow from two paints. setColor and setSizes feed those paints and mark
 * the drawable dirty. The constructor calls them after the radius and shadow colour are set. The
 * dirty flag defers recomputing cardBounds until the next draw. getPadding reserves room for the
 * shadow and the corner cut.
 */
package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Background of a card on platforms without elevation: a rounded rectangle over a soft shadow.
 * The shadow takes shadowSize (up to maxShadowSize) around the card, 1.5 times that below it.
 * delegate and factory are the card implementations shared by all cards.
 */
public class CallbackHolder extends android.graphics.drawable.Drawable {
    public static CardViewDelegate delegate;
    public static CardViewDelegate factory;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF cardBounds = new RectF();
    public final float insetShadow;
    public float cornerRadius;
    public float shadowSize;
    public float maxShadowSize;
    public ColorStateList color;
    public boolean preventCornerOverlap = true;
    public boolean dirty = true;

    public CallbackHolder(Resources resources, ColorStateList color, float radius, float shadowSize, float maxShadowSize) {
        this.insetShadow = resources.getDisplayMetrics().density;
        // The radius is rounded to the nearest pixel: 4.6 gives 5.
        this.cornerRadius = (int) (radius + 0.5f);
        shadowPaint.setColor(Color.argb(0x37, 0, 0, 0));
        setColor(color);
        setSizes(shadowSize, maxShadowSize);
    }

    public final void setColor(ColorStateList color) {
        // A null list becomes transparent, so later getColorForState calls need no null check.
        this.color = color == null ? ColorStateList.valueOf(Color.TRANSPARENT) : color;
        paint.setColor(this.color.getColorForState(getState(), this.color.getDefaultColor()));
    }

    /** Both sizes are rounded to even pixels; the shadow never exceeds the maximum. */
    public final void setSizes(float shadowSize, float maxShadowSize) {
        if (shadowSize < 0.0f || maxShadowSize < 0.0f) {
            throw new IllegalArgumentException("Invalid shadow size");
        }
        // Each size is rounded, then an odd result drops by one, so shadowSize / 2 in draw is a
        // whole pixel. 5.4 gives 5 and then 4; 6.5 gives 7 and then 6.
        float shadow = (int) (shadowSize + 0.5f) % 2 == 1 ? (int) (shadowSize + 0.5f) - 1 : (int) (shadowSize + 0.5f);
        float max = (int) (maxShadowSize + 0.5f) % 2 == 1 ? (int) (maxShadowSize + 0.5f) - 1 : (int) (maxShadowSize + 0.5f);
        if (shadow > max) {
            shadow = max;
        }
        // Only a real change marks the bounds dirty and redraws.
        if (this.shadowSize != shadow || this.maxShadowSize != max) {
            this.shadowSize = shadow;
            this.maxShadowSize = max;
            dirty = true;
            invalidateSelf();
        }
    }

    @Override
    public boolean getPadding(Rect padding) {
        // When corners are kept from overlapping, the padding adds (1 - cos 45°) × radius, about
        // 0.293 × radius. With maxShadowSize 8 and radius 10, vertical padding is ceil(12 + 2.93)
        // = 15 and horizontal is ceil(8 + 2.93) = 11.
        int vertical = (int) Math.ceil(maxShadowSize * 1.5f + (preventCornerOverlap ? (1 - Math.cos(Math.toRadians(45))) * cornerRadius : 0));
        int horizontal = (int) Math.ceil(maxShadowSize + (preventCornerOverlap ? (1 - Math.cos(Math.toRadians(45))) * cornerRadius : 0));
        padding.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // New bounds make draw recompute cardBounds.
        dirty = true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int newColor = color.getColorForState(state, color.getDefaultColor());
        // An unchanged colour returns false, so no redraw is asked for.
        if (paint.getColor() == newColor) {
            return false;
        }
        paint.setColor(newColor);
        dirty = true;
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return (color != null && color.isStateful()) || super.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            Rect bounds = getBounds();
            // The card is inset by maxShadowSize at the sides and 1.5 times that at top and
            // bottom. Bounds of 0,0,100,100 with a maximum of 8 give 8,12,92,88.
            cardBounds.set(bounds.left + maxShadowSize, bounds.top + maxShadowSize * 1.5f,
                    bounds.right - maxShadowSize, bounds.bottom - maxShadowSize * 1.5f);
            dirty = false;
        }
        canvas.save();
        // The shadow is shifted down by half its size, with corners widened by the same half, and
        // drawn before the card so the card covers it.
        canvas.translate(0, shadowSize / 2);
        canvas.drawRoundRect(cardBounds, cornerRadius + shadowSize / 2, cornerRadius + shadowSize / 2, shadowPaint);
        canvas.restore();
        canvas.drawRoundRect(cardBounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the card paint takes the filter; the shadow keeps its colour.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
