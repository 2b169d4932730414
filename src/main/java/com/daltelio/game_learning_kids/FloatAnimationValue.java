/*
 * Interpolates a float between a keyframe's start and end values, unless an installed value
 * callback supplies the answer; getValue boxes it, and the no-argument form reads the current
 * keyframe at its interpolated progress.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Animates a float between each keyframe's start and end values.
 */
public class FloatAnimationValue extends BaseKeyframeAnimation<Float> {
    public FloatAnimationValue(List list) {
        super(list);
    }

    public final float getFloatValue(Keyframe keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A null answer from the callback falls back to linear interpolation.
        if (valueCallback != null) {
            Float value = (Float) valueCallback.getValue(keyframe.startValue, keyframe.endValue);
            if (value != null) {
                return value.floatValue();
            }
        }
        float start = ((Float) keyframe.startValue).floatValue();
        float end = ((Float) keyframe.endValue).floatValue();
        // Example: start 2, end 10, progress 0.25 gives 2 + 0.25 * 8 = 4. Progress is not clamped,
        // so values outside 0 to 1 extrapolate.
        return start + (progress * (end - start));
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        return Float.valueOf(getFloatValue(keyframe, progress));
    }

    public final float getFloatValue() {
        return getFloatValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }
}
