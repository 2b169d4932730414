package com.daltelio.game_learning_kids;

public final class MathUtils {
    private MathUtils() {
    }

    /** value limited to min..max: below min gives min, above max gives max. */
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
