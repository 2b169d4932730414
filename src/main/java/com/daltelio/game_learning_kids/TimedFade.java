/*
 * Turns a time in milliseconds into a fade value. It is 0 before startTime, then rises from 0 to
 * 0.5 across firstDuration. Once a non-negative secondStartTime is reached, it runs from 1 - ratio
 * up to 1 across secondDuration.
 */
package com.daltelio.game_learning_kids;

public final class TimedFade {
    public long startTime = Long.MIN_VALUE;
    public int firstDuration;
    public int secondDuration;
    public int holdDuration;
    public float baseValue;
    public float peakValue;
    public float ratio;
    public long endTime = 0L;
    public long secondStartTime = -1L;

    public final float valueAt (long timeMs) {
        if (timeMs < startTime) return 0f;
        if (secondStartTime >= 0L && timeMs >= secondStartTime) {
            float userValue = (float) (timeMs - secondStartTime) / secondDuration;
            float clamped = MathUtils.clamp (userValue, 0.0F, 1.0F);
            return ratio * clamped + (1.0f - ratio);
        }
        // Example: with startTime 0 and firstDuration 200, time 100 gives 0.5, clamped and halved
        // to 0.25.
        float userValue2 = (float) (timeMs - startTime) / firstDuration;
        float clamped2 = MathUtils.clamp (userValue2, 0.0F, 1.0F);
        return clamped2 * 0.5f;
    }
}
