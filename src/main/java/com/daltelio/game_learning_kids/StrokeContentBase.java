/*
 * Turns the opacity, width, dash and dash-offset values into animations that the constructor
 * registers with the layer and listens to, so a change reaches onComplete and invalidates the
 * drawable. setContents gathers the path items to stroke. draw reads the current animation values,
 * scales width and dashes by the parent matrix, merges the gathered paths into the shared path
 * field and draws it with strokePaint. drawBounds rebuilds that same path and pads its bounds by
 * the stroke width.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the outline of the path contents that follow it, with an animated width, opacity and
 * dash pattern. Subclasses set the color on strokePaint before calling draw.
 */
public abstract class StrokeContentBase implements ShapeRenderer, DrawableListener, KeyPathElement {
    public final Drawable2 drawable;
    public final BaseLayer layer;
    public final Paint strokePaint = new PorterDuffPaint(1);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final ArrayList pathContents = new ArrayList();
    public final AnimationValue opacityAnimation;
    public final AnimationValue widthAnimation;
    public final ArrayList dashPatternAnimations = new ArrayList();
    public final AnimationValue dashPatternOffsetAnimation;
    public final float[] dashPatternValues;

    public StrokeContentBase(Drawable2 drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                             AnimatableValueBase opacity, AnimatableValueBase width, List dashPattern, AnimatableValueBase dashOffset) {
        this.drawable = drawable;
        this.layer = layer;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(cap);
        strokePaint.setStrokeJoin(join);
        strokePaint.setStrokeMiter(miterLimit);
        this.opacityAnimation = opacity.createAnimatable();
        this.widthAnimation = width.createAnimatable();
        this.dashPatternOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimatable();
        int dashCount = dashPattern == null ? 0 : dashPattern.size();
        // Sized once to the dash count and refilled on each draw, so no array is allocated per
        // frame.
        this.dashPatternValues = new float[dashCount];
        for (int i = 0; i < dashCount; i++) {
            dashPatternAnimations.add(((AnimatableValueBase) dashPattern.get(i)).createAnimatable());
        }
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        layer.addAnimation(dashPatternOffsetAnimation);
        opacityAnimation.addListener(this);
        widthAnimation.addListener(this);
        if (dashPatternOffsetAnimation != null) {
            dashPatternOffsetAnimation.addListener(this);
        }
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            AnimationValue dash = (AnimationValue) dashPatternAnimations.get(i);
            layer.addAnimation(dash);
            dash.addListener(this);
        }
    }

    @Override
    public void onComplete() {
        drawable.invalidateSelf();
    }

    /** Keeps the path contents that come after this stroke in its group. */
    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Only PathContent items are kept and contentsBefore is ignored; calling this twice
        // appends the same items again.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Object content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                pathContents.add(content);
            }
        }
    }

    public final void buildPath(Matrix parentMatrix) {
        // Reset first because draw and drawBounds share this path; each item is mapped through
        // parentMatrix as it is added.
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(((PathContent) pathContents.get(i)).getPath(), parentMatrix);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int opacity = ((Number) opacityAnimation.getValue()).intValue();
        // opacity is read as a percentage of the parent alpha: parentAlpha 255 and opacity 50 give
        // 0.5 × 255 = 127.5, truncated to 127.
        int alpha = (int) ((((parentAlpha / 255.0f) * opacity) / 100.0f) * 255.0f);
        strokePaint.setAlpha(Math.max(0, Math.min(255, alpha)));
        float width = ((Number) widthAnimation.getValue()).floatValue();
        // mapRadius(1) gives the matrix's scale, so a width of 4 under a 2× scale strokes 8
        // pixels.
        strokePaint.setStrokeWidth(width * parentMatrix.mapRadius(1.0f));
        // A zero or negative width returns before the path is built or drawn.
        if (strokePaint.getStrokeWidth() <= 0.0f) {
            return;
        }
        if (!dashPatternAnimations.isEmpty()) {
            float scale = parentMatrix.mapRadius(1.0f);
            for (int i = 0; i < dashPatternAnimations.size(); i++) {
                float value = ((Number) ((AnimationValue) dashPatternAnimations.get(i)).getValue()).floatValue() * scale;
                // Keeps each interval positive, with dashes (even indices) at least 1 and gaps at
                // least 0.1, so animated values 0 and 0 become 1 and 0.1.
                dashPatternValues[i] = Math.max(value, i % 2 == 0 ? 1.0f : 0.1f);
            }
            float offset = dashPatternOffsetAnimation == null ? 0.0f : ((Number) dashPatternOffsetAnimation.getValue()).floatValue() * scale;
            // DashPathEffect takes intervals in dash and gap pairs; with an odd count the effect
            // is cleared and the stroke is drawn solid.
            strokePaint.setPathEffect(dashPatternValues.length % 2 == 0 ? new DashPathEffect(dashPatternValues, offset) : null);
        }
        buildPath(parentMatrix);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        buildPath(parentMatrix);
        path.computeBounds(rect, false);
        // Padding uses the unscaled width plus one pixel on each side: bounds 0..10 with width 4
        // become -3..13.
        float halfWidth = ((Number) widthAnimation.getValue()).floatValue() / 2.0f;
        outBounds.set(rect.left - halfWidth - 1.0f, rect.top - halfWidth - 1.0f, rect.right + halfWidth + 1.0f, rect.bottom + halfWidth + 1.0f);
    }

    /** Opacity and width callbacks go to their animations. */
    @Override
    public void addValueCallback(PropertyCallback callback, Object property) {
        // Callbacks for any other property are ignored.
        if (property == AnimationProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == ShapeConstants.FLOAT_ONE) {
            widthAnimation.setValueCallback(callback);
        }
    }
}
