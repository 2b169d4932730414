/*
 * Draws a rounded outline whose four corner radii come from the shape model measured against the
 * bounds, and keeps the paint colours in step with the drawable's state set. Every setting lives
 * in one state object; a setter that changes it redraws through invalidateSelf, and a state change
 * reaches draw through updateColors, which picks the fill, stroke and tint for the current states.
 * Elevation only fills in the shadow radius and offset of that state.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a shape outline (corner sizes from its ShapeAppearanceModel) filled with fillColor and
 * stroked with strokeColor for the current state, tinted by its tint list. The state object is
 * shared by drawables made from the same constant state.
 */
public class AnimatedDrawable extends Drawable implements ShapeAppearanceTarget {
    public final ShapeDrawableState state;
    public final ShapeDrawableState drawableState;
    public final Drawable.ConstantState sourceDrawable;
    public boolean createdFromState;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public PorterDuffColorFilter tintFilter;
    public Context context;

    public AnimatedDrawable() {
        this(new ShapeAppearanceModel());
    }

    public AnimatedDrawable(ShapeAppearanceModel model) {
        this(new ShapeDrawableState(model));
    }

    /**
     * All three fields hold the same state object. Colours are chosen here for the current state
     * set, or the paints would keep their defaults until the first state change.
     */
    public AnimatedDrawable(ShapeDrawableState state) {
        this.state = state;
        this.drawableState = state;
        this.sourceDrawable = state;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        updateColors(getState());
    }

    public final void attachContext(Context context) {
        this.context = context;
    }

    /** Keeps the context whose theme colors the shadow and elevation; the drawable redraws. */
    public final void initializeElevationOverlay(Context context) {
        attachContext(context);
        updateElevation();
    }

    /** Sets the shape's interpolation (how far its corner treatments are applied) and redraws. */
    public final void setProgress(float interpolation) {
        // Only a real change redraws.
        if (state.interpolation != interpolation) {
            state.interpolation = interpolation;
            invalidateSelf();
        }
    }

    public final void setFillColor(ColorStateList fillColor) {
        // Compared by reference; a new list recolours the paints at once for the current states.
        if (state.fillColor != fillColor) {
            state.fillColor = fillColor;
            onStateChange(getState());
        }
    }

    public final void setElevation(float elevation) {
        if (state.elevation != elevation) {
            state.elevation = elevation;
            updateElevation();
        }
    }

    /** The shadow grows with the drawable's own elevation plus that of its parents. */
    public final void updateElevation() {
        // With elevation 4 and parent elevation 2, z is 6, so the radius is ceil(4.5) = 5 and the
        // offset ceil(1.5) = 2.
        float z = state.elevation + state.parentElevation;
        state.shadowRadius = (int) Math.ceil(z * 0.75f);
        state.shadowOffsetY = (int) Math.ceil(z * 0.25f);
        invalidateSelf();
    }

    @Override
    public final void setShapeAppearanceModel(ShapeAppearanceModel model) {
        state.shapeModel = model;
        invalidateSelf();
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    private boolean updateColors(int[] stateSet) {
        boolean changed = false;
        if (state.fillColor != null) {
            // The paint's current colour is the fallback, so a state the list doesn't name keeps
            // the colour already in use.
            int color = state.fillColor.getColorForState(stateSet, fillPaint.getColor());
            if (fillPaint.getColor() != color) {
                fillPaint.setColor(color);
                changed = true;
            }
        }
        if (state.strokeColor != null) {
            int color = state.strokeColor.getColorForState(stateSet, strokePaint.getColor());
            if (strokePaint.getColor() != color) {
                strokePaint.setColor(color);
                changed = true;
            }
        }
        // A tint filter needs both a list and a mode; a state the tint list doesn't name tints
        // with transparent.
        PorterDuffColorFilter filter = state.tintList == null || state.tintMode == null ? null
                : new PorterDuffColorFilter(state.tintList.getColorForState(stateSet, Color.TRANSPARENT), state.tintMode);
        // A new filter object is made on each call, so with a tint set every state change counts
        // as a change and redraws.
        if (filter != null || tintFilter != null) {
            tintFilter = filter;
            changed = true;
        }
        return changed;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean changed = updateColors(stateSet);
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    @Override
    public boolean isStateful() {
        // Stateful when any of the three lists changes with state, so state changes are passed on
        // to onStateChange.
        return super.isStateful()
                || (state.tintList != null && state.tintList.isStateful())
                || (state.strokeColor != null && state.strokeColor.isStateful())
                || (state.fillColor != null && state.fillColor.isStateful());
    }

    @Override
    public void setTintList(ColorStateList tint) {
        // No equality check: each call rebuilds the tint and redraws.
        state.tintList = tint;
        updateColors(getState());
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (state.tintMode != tintMode) {
            state.tintMode = tintMode;
            updateColors(getState());
            invalidateSelf();
        }
    }

    @Override
    public void setTint(int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }

    /** The outline of the bounds with each corner rounded by its corner size. */
    public final Path buildPath(RectF bounds) {
        // addRoundRect takes an x and y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left; each corner here gets the same value for both, so it is
        // circular.
        ShapeAppearanceModel model = state.shapeModel;
        float tl = model.topLeftCornerSize.measure(bounds);
        float tr = model.topRightCornerSize.measure(bounds);
        float br = model.bottomRightCornerSize.measure(bounds);
        float bl = model.bottomLeftCornerSize.measure(bounds);
        // The path field is reused, so the returned path is overwritten by the next call.
        path.reset();
        path.addRoundRect(bounds, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke is centred on the outline, so insetting by half its width keeps it inside the
        // bounds: bounds (0, 0, 100, 50) with stroke 4 give (2, 2, 98, 48).
        float inset = state.strokeWidth > 0.0f ? state.strokeWidth / 2.0f : 0.0f;
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        Path outline = buildPath(rect);
        // setColorFilter gives both paints the same filter, so a tint takes its place on the fill
        // and otherwise the stroke paint's filter is carried over.
        fillPaint.setColorFilter(tintFilter != null ? tintFilter : strokePaint.getColorFilter());
        int fillAlpha = fillPaint.getAlpha();
        // Adding alpha >>> 7 maps 0..255 onto 0..256 so the shift divides exactly: state alpha 255
        // keeps a paint alpha of 255, and state alpha 128 with paint alpha 255 gives 255 * 129 >>>
        // 8 = 128.
        fillPaint.setAlpha((fillAlpha * (state.alpha + (state.alpha >>> 7))) >>> 8);
        if (state.style != Paint.Style.STROKE) {
            canvas.drawPath(outline, fillPaint);
        }
        // The paint's own alpha is restored so the scaling doesn't compound from one draw to the
        // next.
        fillPaint.setAlpha(fillAlpha);
        // FILL_AND_STROKE draws both passes; a zero width draws no stroke.
        if (state.strokeWidth > 0.0f && state.style != Paint.Style.FILL) {
            strokePaint.setStrokeWidth(state.strokeWidth);
            int strokeAlpha = strokePaint.getAlpha();
            strokePaint.setAlpha((strokeAlpha * (state.alpha + (state.alpha >>> 7))) >>> 8);
            canvas.drawPath(outline, strokePaint);
            strokePaint.setAlpha(strokeAlpha);
        }
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Padding from the state, when set, takes the place of the default.
        if (state.padding != null) {
            padding.set(state.padding);
            return true;
        }
        return super.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        if (state.alpha != alpha) {
            state.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return state.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
