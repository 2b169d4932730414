package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * An animation for values that cannot be blended (text, shapes): each keyframe shows its start
 * value until its end is reached.
 */
public final class DefaultAnimation extends AnimationValue {
    public DefaultAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        if (valueCallback != null) {
            Object value = valueCallback.getValue(keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue);
            if (value != null) {
                return value;
            }
        }
        return super.getValue(keyframe, progress);
    }
}
