package com.daltelio.game_learning_kids;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * One keyframe of an animation: the value at startFrame, the value it moves to by endFrame and the
 * interpolator between them. A keyframe built from a value alone is static and spans all progress.
 */
public class Keyframe<T> {
    /** Marks an int cache that has not been filled from the boxed value yet. */
    public static final int UNSET_INT = 784923401;

    public final GameSession composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;
    public int startIntValue = UNSET_INT;
    public int endIntValue = UNSET_INT;
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF tangentOut;
    public PointF tangentIn;

    public Keyframe(GameSession composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0.0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            float duration = composition.endFrame - composition.startFrame;
            startProgress = duration == 0.0f ? 0.0f : (startFrame - composition.startFrame) / duration;
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1.0f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1.0f;
            } else {
                float duration = composition.endFrame - composition.startFrame;
                endProgress = getStartProgress() + (duration == 0.0f ? 0.0f : (endFrame.floatValue() - startFrame) / duration);
            }
        }
        return endProgress;
    }

    /** A static keyframe has no interpolator and so never changes. */
    public final boolean isStatic() {
        return interpolator == null;
    }

    public final boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame
                + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
