/*
 * Interpolates a packed ARGB int between a keyframe's start and end colors, one 8-bit channel at a
 * time, and boxes the result for the generic getValue path. A set value callback that returns
 * non-null overrides the blend.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Animates an ARGB color, blending each channel between the keyframe's start and end colors.
 */
public final class ColorKeyframeAnimation extends BaseKeyframeAnimation<Integer> {
    public ColorKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public final int getIntValue(Keyframe keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int start = ((Integer) keyframe.startValue).intValue();
        int end = ((Integer) keyframe.endValue).intValue();
        // The callback sees the raw start and end colors; a null return falls through to the
        // normal blend.
        if (valueCallback != null) {
            Integer value = (Integer) valueCallback.getValue(Integer.valueOf(start), Integer.valueOf(end));
            if (value != null) {
                return value.intValue();
            }
        }
        // Progress is clamped to 0..1 so an overshooting progress cannot push a channel below 0 or
        // above 255.
        float f = Math.max(0.0f, Math.min(1.0f, progress));
        int a = blend((start >>> 24) & 255, (end >>> 24) & 255, f);
        int r = blend((start >> 16) & 255, (end >> 16) & 255, f);
        int g = blend((start >> 8) & 255, (end >> 8) & 255, f);
        int b = blend(start & 255, end & 255, f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float f) {
        // Rounds to nearest: 0 to 255 at 0.5 gives 127.5, stored as 128, so 0xFF000000 to
        // 0xFF0000FF at half progress yields 0xFF000080.
        return Math.round(from + ((to - from) * f));
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        return Integer.valueOf(getIntValue(keyframe, progress));
    }
}
