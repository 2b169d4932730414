/*
 * Holds a shape's per-corner treatment, corner size and edge treatment for all four corners, and
 * builds them from theme style attributes. createFromAttributes reads the style resource ids from
 * a view's attributes and passes them to createFromStyle, which fills a MotionStateHolder builder;
 * the builder constructor then copies its fields here. isRoundRect reports whether the shape
 * reduces to a plain rounded rectangle.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel {
    public final TypeUtils bottomLeftCorner;
    public final CacheFactory bottomLeftEdge;
    public final RectMeasurer bottomLeftCornerSize;
    public final TypeUtils bottomRightCorner;
    public final CacheFactory bottomRightEdge;
    public final RectMeasurer bottomRightCornerSize;
    public final TypeUtils topLeftCorner;
    public final CacheFactory topLeftEdge;
    public final RectMeasurer topLeftCornerSize;
    public final TypeUtils topRightCorner;
    public final CacheFactory topRightEdge;
    public final RectMeasurer topRightCornerSize;

    /**
     * Defaults: rounded corner builders, zero absolute sizes and default edges from
     * Analytics.createDefault for all four sides.
     */
    public ShapeAppearanceModel() {
        topLeftCorner = new RoundedCornerPathBuilder();
        topRightCorner = new RoundedCornerPathBuilder();
        bottomRightCorner = new RoundedCornerPathBuilder();
        bottomLeftCorner = new RoundedCornerPathBuilder();
        topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topLeftEdge = Analytics.createDefault();
        topRightEdge = Analytics.createDefault();
        bottomRightEdge = Analytics.createDefault();
        bottomLeftEdge = Analytics.createDefault();
    }

    /**
     * Copies the builder's fields with casts, so a builder field holding another type throws
     * ClassCastException here.
     */
    public ShapeAppearanceModel(MotionStateHolder builder) {
        topLeftCorner = (TypeUtils) builder.topLeftCorner;
        topRightCorner = (TypeUtils) builder.topRightCorner;
        bottomRightCorner = (TypeUtils) builder.bottomRightCorner;
        bottomLeftCorner = (TypeUtils) builder.bottomLeftCorner;
        topLeftCornerSize = (RectMeasurer) builder.topLeftSize;
        topRightCornerSize = (RectMeasurer) builder.topRightSize;
        bottomRightCornerSize = (RectMeasurer) builder.bottomRightSize;
        bottomLeftCornerSize = (RectMeasurer) builder.bottomLeftSize;
        topLeftEdge = (CacheFactory) builder.topLeftEdge;
        topRightEdge = (CacheFactory) builder.topRightEdge;
        bottomRightEdge = (CacheFactory) builder.bottomRightEdge;
        bottomLeftEdge = (CacheFactory) builder.bottomLeftEdge;
    }

    /**
     * A dimension value becomes an absolute size in whole pixels for the current display; a
     * fraction becomes a relative size, as getFraction with base 1 turns 50% into 0.5. A missing
     * attribute or any other value type returns the given default.
     */
    public static RectMeasurer getCornerSize(TypedArray a, int index, RectMeasurer defaultCornerSize) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultCornerSize;
        }
        int type = value.type;
        if (type == TypedValue.TYPE_DIMENSION) {
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        }
        if (type == TypedValue.TYPE_FRACTION) {
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        }
        return defaultCornerSize;
    }

    /**
     * Reads the shape appearance style id at index 0 and its overlay id at index 1, both 0 when
     * unset, recycles the array, and builds from those styles with a zero default size.
     */
    public static MotionStateHolder createFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.SHAPE_APPEARANCE_ATTRS, defStyleAttr, defStyleRes);
        int shapeAppearanceResourceId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResourceId = a.getResourceId(1, 0);
        a.recycle();
        return createFromStyle(context, shapeAppearanceResourceId, shapeAppearanceOverlayResourceId, defaultCornerSize);
    }

    /**
     * With an overlay, the base style becomes the theme and the overlay is read through it, so
     * overlay values win and the base fills gaps.
     */
    public static MotionStateHolder createFromStyle(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, AbsoluteCornerSize defaultCornerSize) {
        if (shapeAppearanceOverlayResId != 0) {
            context = new ContextThemeWrapper(context, shapeAppearanceResId);
            shapeAppearanceResId = shapeAppearanceOverlayResId;
        }
        TypedArray a = context.obtainStyledAttributes(shapeAppearanceResId, StyleableIds.SHAPE_APPEARANCE_STYLE_ATTRS);
        try {
            // Index 0 gives the corner family fallback for the four per-corner indices 1 to 4.
            int cornerFamily = a.getInt(0, 0);
            int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
            int cornerFamilyTopRight = a.getInt(4, cornerFamily);
            int cornerFamilyBottomLeft = a.getInt(2, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(1, cornerFamily);
            // Index 5 gives the size fallback for the per-corner indices 6 to 9. Example: index 5
            // at 8dp and index 8 at 50% give top left a relative 0.5 and the other three corners
            // 8dp in pixels.
            RectMeasurer cornerSize = getCornerSize(a, 5, defaultCornerSize);
            RectMeasurer cornerSizeTopLeft = getCornerSize(a, 8, cornerSize);
            RectMeasurer cornerSizeTopRight = getCornerSize(a, 9, cornerSize);
            RectMeasurer cornerSizeBottomLeft = getCornerSize(a, 7, cornerSize);
            RectMeasurer cornerSizeBottomRight = getCornerSize(a, 6, cornerSize);
            // Only corner treatments and sizes are set here; each treatment goes through
            // checkShapeType after it is stored.
            MotionStateHolder builder = new MotionStateHolder(1);
            TypeUtils topLeftCorner = Analytics.createStrategy(cornerFamilyTopLeft);
            builder.topLeftCorner = topLeftCorner;
            MotionStateHolder.checkShapeType(topLeftCorner);
            builder.topLeftSize = cornerSizeTopLeft;
            TypeUtils topRightCorner = Analytics.createStrategy(cornerFamilyTopRight);
            builder.topRightCorner = topRightCorner;
            MotionStateHolder.checkShapeType(topRightCorner);
            builder.topRightSize = cornerSizeTopRight;
            TypeUtils bottomLeftCorner = Analytics.createStrategy(cornerFamilyBottomLeft);
            builder.bottomLeftCorner = bottomLeftCorner;
            MotionStateHolder.checkShapeType(bottomLeftCorner);
            builder.bottomLeftSize = cornerSizeBottomLeft;
            TypeUtils bottomRightCorner = Analytics.createStrategy(cornerFamilyBottomRight);
            builder.bottomRightCorner = bottomRightCorner;
            MotionStateHolder.checkShapeType(bottomRightCorner);
            builder.bottomRightSize = cornerSizeBottomRight;
            return builder;
        } finally {
            // Recycling in finally returns the array even if reading an attribute throws.
            a.recycle();
        }
    }

    /**
     * True only when all four edges are exactly CacheFactory, subclasses excluded, all four corner
     * sizes measured on these bounds equal the top-left one, and all four corners are
     * RoundedCornerPathBuilder. Sizes are compared as floats with ==, so 8.0 against 8.0001 fails.
     */
    public final boolean isRoundRect(RectF bounds) {
        int i;
        if (bottomLeftEdge.getClass().equals(CacheFactory.class)
                && topRightEdge.getClass().equals(CacheFactory.class)
                && topLeftEdge.getClass().equals(CacheFactory.class)
                && bottomRightEdge.getClass().equals(CacheFactory.class)) {
            i = 1;
        } else {
            i = 0;
        }
        float corner = topLeftCornerSize.measure(bounds);
        if (!(topRightCornerSize.measure(bounds) == corner && bottomLeftCornerSize.measure(bounds) == corner) || bottomRightCornerSize.measure(bounds) != corner) {
            i = 0;
        }
        if (!((topRightCorner instanceof RoundedCornerPathBuilder) && (topLeftCorner instanceof RoundedCornerPathBuilder) && (bottomRightCorner instanceof RoundedCornerPathBuilder) && (bottomLeftCorner instanceof RoundedCornerPathBuilder))) {
            return false;
        }
        if (i == 0) {
            return false;
        }
        return true;
    }
}
