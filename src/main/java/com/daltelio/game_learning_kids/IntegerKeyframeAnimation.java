/*
 * Keyframe animation that produces integers by interpolating linearly between a keyframe's start
 * and end values. A value callback, when set and returning non-null, takes precedence. Otherwise,
 * the unboxed start and end values are cached on the keyframe itself.
 */
package com.daltelio.game_learning_kids;

import android.graphics.PointF;

import java.util.List;

public final class IntegerKeyframeAnimation extends BaseKeyframeAnimation {
    /**
     * Linear interpolation between the keyframe's integer end points, by keyframeProgress.
     */
    public final int interpolateInt(Keyframe keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // When the callback returns null, the method falls through to the built-in interpolation
        // below.
        if (this.valueCallback != null) {
            // Return values are unused here.
            keyframe.endFrame.floatValue();
            getLinearCurrentKeyframeProgress();
            Integer num = (Integer) this.valueCallback.getValue(keyframe.startValue, keyframe.endValue);
            if (num != null) {
                return num.intValue();
            }
        }
        // The cached int field is filled from the boxed value only while it still holds 784923401,
        // so the unboxing happens once per keyframe.
        if (keyframe.startIntValue == 784923401) {
            keyframe.startIntValue = (Integer) keyframe.startValue;
        }
        int startValue = keyframe.startIntValue;
        if (keyframe.endIntValue == 784923401) {
            keyframe.endIntValue = (Integer) keyframe.endValue;
        }
        int endValue = keyframe.endIntValue;
        PointF point = MiscUtils.point;
        // The result is truncated toward zero: start 10, end 20, progress 0.25 gives 12.5, returned as
        // 12.
        return (int) (startValue + (keyframeProgress * (endValue - startValue)));
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    /**
     * The int result is boxed to an Integer for the generic caller.
     */
    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        return interpolateInt(keyframe, keyframeProgress);
    }
}
