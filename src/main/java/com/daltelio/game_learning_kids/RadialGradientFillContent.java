/*
 * Paints an animated gradient over path contents. The constructor turns the fill data's colors,
 * start point and end point into animation values, listens to each and hands each to the layer.
 * setContents keeps the PathContent items listed after this one. Each draw merges their paths and
 * builds a new shader from the values current at that moment; drawBounds measures the same merged
 * path.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the paths that follow it with a gradient from the fill's start point to its end point;
 * a RADIAL shape spreads out from the start point with the distance to the end point as radius.
 */
public final class RadialGradientFillContent implements ShapeRenderer, DrawableListener, KeyPathElement {
    public final GradientFillData data;
    public final Drawable2 drawable;
    public final Path path = new Path();
    public final PorterDuffPaint paint = new PorterDuffPaint(1);
    /**
     * The PathContent items gathered by setContents, in list order; draw and drawBounds merge
     * their paths.
     */
    public final ArrayList pathContents = new ArrayList();
    public final AnimationValue colors;
    public final AnimationValue startPoint;
    public final AnimationValue endPoint;

    public RadialGradientFillContent(Drawable2 drawable, BaseLayer layer, GradientFillData data) {
        this.data = data;
        this.drawable = drawable;
        this.colors = ((KeyframeSource) data.value).createAnimatable();
        this.startPoint = data.startValue.createAnimatable();
        this.endPoint = data.endValue.createAnimatable();
        AnimationValue[] all = {colors, startPoint, endPoint};
        for (AnimationValue value : all) {
            value.addListener(this);
            layer.addAnimation(value);
        }
    }

    @Override
    public final String getName() {
        return data.name;
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            Object content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                pathContents.add(content);
            }
        }
    }

    /**
     * Called by the animation values this object listens to; invalidating the drawable asks for a
     * redraw with their new values.
     */
    @Override
    public final void onComplete() {
        drawable.invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (data.hidden) {
            return;
        }
        // The path is rebuilt from scratch on every draw, with each part mapped by parentMatrix,
        // so changes to the parts show up on the next frame.
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(((PathContent) pathContents.get(i)).getPath(), parentMatrix);
        }
        PointF start = (PointF) startPoint.getValue();
        PointF end = (PointF) endPoint.getValue();
        GradientColors gradient = (GradientColors) colors.getValue();
        Shader shader;
        if (data.content == GradientShape.LINEAR) {
            shader = new LinearGradient(start.x, start.y, end.x, end.y, gradient.colors, gradient.stops, Shader.TileMode.CLAMP);
        } else {
            // The radius is the start-to-end distance: start (0,0) and end (3,4) give 5.
            float radius = (float) Math.hypot(end.x - start.x, end.y - start.y);
            // Android's RadialGradient rejects a radius of zero or less, so a start and end at the
            // same point fall back to 0.001.
            shader = new RadialGradient(start.x, start.y, radius <= 0.0f ? 0.001f : radius, gradient.colors, gradient.stops, Shader.TileMode.CLAMP);
        }
        // The points are in untransformed space, so the shader gets the same matrix the path parts
        // were mapped by.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        // Clamped to 0..255: a parentAlpha of 300 paints at 255, and -5 paints at 0.
        paint.setAlpha(Math.max(0, Math.min(255, parentAlpha)));
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(((PathContent) pathContents.get(i)).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // The measured bounds grow by one unit on each side, e.g. 10,10,20,20 becomes 9,9,21,21.
        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }
}
