/*
 * Animates a point by combining two float animation values into one PointF. The same PointF
 * instance is reused and mutated on every update.
 */
package com.daltelio.game_learning_kids;

import android.graphics.PointF;

import java.util.Collections;

public final class PointFAnimatorValue extends AnimationValue {
    public final AnimationValue xValue;
    public final AnimationValue yValue;
    public final PointF point;

    public PointFAnimatorValue(FloatAnimationValue xValue, FloatAnimationValue yValue) {
        super(Collections.emptyList());
        this.point = new PointF();
        this.xValue = xValue;
        this.yValue = yValue;
        // Calls setFraction with the inherited fraction so that the point holds real coordinates
        // before first use.
        setFraction(fraction);
    }

    @Override
    public final void setFraction(float fraction) {
        xValue.setFraction(fraction);
        yValue.setFraction(fraction);
        float x = ((Float) xValue.getValue()).floatValue();
        float y = ((Float) yValue.getValue()).floatValue();
        point.set(x, y);
        // After each update, notifies every registered listener that the value changed.
        int i = 0;
        while (i < this.listeners.size()) {
            ((CompletionListener) this.listeners.get(i)).onComplete();
            i++;
        }
    }

    @Override
    public final Object getValue() {
        return point;
    }

    @Override
    public final Object getValueAt(Keyframe keyframe, float fraction) {
        // Ignores the keyframe and fraction and returns the shared point, so callers all see the
        // same mutable object.
        return point;
    }
}
