/*
 * Each part present in the transform becomes an animation that is registered with a layer, driven
 * by setProgress and read back by getMatrix. getMatrix rebuilds one shared Matrix in place, so
 * callers get the same object each time and its contents change at the next call. setProgress and
 * addListener skip absent parts, but addAnimationsToLayer passes their nulls on to the layer.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * The animations of a layer or group transform (anchor, position, scale, rotation, opacity) and
 * the matrix they give at the current progress. Parts the transform leaves out stay null.
 */
public final class TransformAnimation {
    public final Matrix matrix = new Matrix();
    public final AnimationValue anchorPoint;
    public final AnimationValue position;
    public final AnimationValue scale;
    public final AnimationValue rotation;
    public final AnimationValue opacity;

    public TransformAnimation(ContentSet transform) {
        // A null transform, or a missing part of one, leaves that animation null.
        this.anchorPoint = transform == null || transform.group == null ? null : transform.group.createAnimatable();
        this.position = transform == null || transform.source == null ? null : transform.source.createAnimatable();
        this.scale = transform == null || transform.typeFactory == null ? null : transform.typeFactory.createAnimatable();
        this.rotation = transform == null || transform.opacity == null ? null : transform.opacity.createAnimatable();
        this.opacity = transform == null || transform.rotation == null ? null : transform.rotation.createAnimatable();
    }

    /** Registers every present animation with the layer so it moves with the layer's progress. */
    public final void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(opacity);
    }

    public final void addListener(CompletionListener listener) {
        AnimationValue[] all = {anchorPoint, position, scale, rotation, opacity};
        for (AnimationValue value : all) {
            if (value != null) {
                value.addListener(listener);
            }
        }
    }

    public final void setProgress(float progress) {
        AnimationValue[] all = {anchorPoint, position, scale, rotation, opacity};
        for (AnimationValue value : all) {
            if (value != null) {
                value.setFraction(progress);
            }
        }
    }

    public final Matrix getMatrix() {
        // Resetting first stops values from an earlier call from piling up.
        matrix.reset();
        // The pre operations are applied to points in reverse order: anchor offset first, then
        // scale, then rotation, then position. With anchor (10,10), scale 2 and position (100,0),
        // the point (20,10) becomes (10,0), then (20,0), then (120,0).
        if (position != null) {
            PointF p = (PointF) position.getValue();
            // Steps that change nothing are skipped; the result is the same either way.
            if (p.x != 0.0f || p.y != 0.0f) {
                matrix.preTranslate(p.x, p.y);
            }
        }
        if (rotation != null) {
            Object value = rotation.getValue();
            // A rotation value that is not a Number counts as 0 degrees.
            float degrees = value instanceof Number ? ((Number) value).floatValue() : 0.0f;
            if (degrees != 0.0f) {
                matrix.preRotate(degrees);
            }
        }
        if (scale != null) {
            ScaleFactor s = (ScaleFactor) scale.getValue();
            if (s.scaleX != 1.0f || s.scaleY != 1.0f) {
                matrix.preScale(s.scaleX, s.scaleY);
            }
        }
        if (anchorPoint != null) {
            PointF a = (PointF) anchorPoint.getValue();
            if (a.x != 0.0f || a.y != 0.0f) {
                // Moving the anchor to the origin makes scale and rotation pivot around the
                // anchor.
                matrix.preTranslate(-a.x, -a.y);
            }
        }
        return matrix;
    }
}
