package com.daltelio.game_learning_kids;

/** Float arithmetic of the layout solver. */
public final class FloatUtil {
    private FloatUtil() {
    }

    /** The share of total that the rest of the bias leaves, rounded with the given half. */
    public static float scaleOffset(float whole, float bias, float total, float half) {
        return (whole - bias) * total + half;
    }
}
