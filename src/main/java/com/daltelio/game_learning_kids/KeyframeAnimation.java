/*
 * Computes one keyframe's value at a given progress by linear interpolation between its start and
 * end values, after first letting any value callback supply the value.
 */
package com.daltelio.game_learning_kids;

import android.graphics.PointF;

import java.util.List;

/**
 * Interpolates between keyframe values. kind 0 animates a Float, kind 1 a PointF and any other
 * kind a ScaleFactor. Point and scale results reuse one object per animation.
 */
public final class KeyframeAnimation extends AnimationValue {
    public final int kind;
    /**
     * Returned for kind 1 and overwritten on the next call, so a caller that keeps the result sees
     * it change.
     */
    public final PointF point = new PointF();
    public final ScaleFactor scale = new ScaleFactor();

    public KeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        Object start = keyframe.startValue;
        Object end = keyframe.endValue;
        // Both ends are checked before the callback runs, since the callback receives them too.
        if (start == null || end == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Object value = valueCallback.getValue(start, end);
            // A null from the callback falls back to the built-in interpolation.
            if (value != null) {
                return value;
            }
        }
        switch (kind) {
            case 0: {
                float from = ((Float) start).floatValue();
                // From 2 to 6 at progress 0.25 this gives 2 + 0.25 * 4 = 3.
                return Float.valueOf(from + (progress * (((Float) end).floatValue() - from)));
            }
            case 1: {
                PointF from = (PointF) start;
                PointF to = (PointF) end;
                point.set(from.x + (progress * (to.x - from.x)), from.y + (progress * (to.y - from.y)));
                return point;
            }
            default: {
                ScaleFactor from = (ScaleFactor) start;
                ScaleFactor to = (ScaleFactor) end;
                scale.set(from.scaleX + (progress * (to.scaleX - from.scaleX)), from.scaleY + (progress * (to.scaleY - from.scaleY)));
                return scale;
            }
        }
    }
}
