/*
 * Draws an animated stroke described by a StrokeConfig. The constructor turns the cap and join
 * codes into Paint values, passes the other settings to StrokeContentBase, and registers the
 * colour animation with the parent layer while listening to it. draw sets the paint colour and any
 * colour filter before the base class draws. addValueCallback replaces the colour source or the
 * filter at runtime.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class ShapeStrokeContent extends StrokeContentBase {
    public ColorFilterCallback colorFilter;
    public final DrawingLayer parentLayer;
    public final String name;
    public final boolean hidden;
    public final AnimatableValue colorAnimation;

    public ShapeStrokeContent(ActionTarget lottieDrawable, DrawingLayer baseLayer, StrokeConfig stroke) {
        super(lottieDrawable, baseLayer, capOf(stroke.capType), joinOf(stroke.joinType), stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
        parentLayer = baseLayer;
        name = stroke.name;
        hidden = stroke.hidden;
        colorAnimation = stroke.color.createAnimation();
        colorAnimation.addListener(this);
        baseLayer.addAnimation(colorAnimation);
    }

    // cap and join types are 1-based; 0 is not a valid value
    private static Paint.Cap capOf(int value) {
        if (value == 0) {
            throw null;
        }
        // 1 gives BUTT, 2 gives ROUND and any other non-zero value gives SQUARE; 0 throws
        // NullPointerException through throw null.
        int i = value - 1;
        return (i != 0 ? i != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT);
    }

    private static Paint.Join joinOf(int value) {
        if (value == 0) {
            throw null;
        }
        int i = value - 1;
        // 1 gives MITER, 2 gives ROUND and 3 gives BEVEL; any other non-zero value returns null.
        return i != 0 ? i != 1 ? i != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke returns before the paint is touched or anything is drawn.
        if (hidden) {
            return;
        }
        IntegerAnimation colorAnimation = (IntegerAnimation) this.colorAnimation;
        // The colour is evaluated from the current keyframe at the interpolated progress, which
        // requires the colour animation to be an IntegerAnimation.
        int intValue = colorAnimation.evaluateKeyframe(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress());
        Paint mStrokePaint = this.strokePaint;
        mStrokePaint.setColor(intValue);
        ColorFilterCallback colorFilterCallback = colorFilter;
        if (colorFilterCallback != null) {
            mStrokePaint.setColorFilter((ColorFilter) colorFilterCallback.load());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final void addValueCallback(PropertyCallback propertyCallback, Object obj) {
        super.addValueCallback(propertyCallback, obj);
        AnimatableValue colorAnimation = this.colorAnimation;
        if (obj == AnimationProperty.COLOR) {
            colorAnimation.setCallback(propertyCallback);
        } else if (obj == AnimationProperty.COLOR_FILTER) {
           // The previous filter animation is taken off the parent layer before a new one is set
           // or the filter is cleared.
           if (colorFilter != null) {
                this.parentLayer.removeAnimation(colorFilter);
           }
           if (propertyCallback == null) {
                colorFilter = null;
                // The paint's filter is cleared here because draw only ever sets a filter and
                // never removes one.
                strokePaint.setColorFilter(null);
            } else {
                colorFilter = new ColorFilterCallback(propertyCallback, null);
                colorFilter.addListener(this);
                this.parentLayer.addAnimation(colorFilter);
            }
        }
    }

    @Override
    public final String getName() {
        return name;
    }
}
