package com.daltelio.game_learning_kids;

import android.os.Build;

/**
 * How a decoded image is scaled to its target size: the scale factor, and whether the sample size
 * is rounded for quality (2) or for memory (1).
 */
public abstract class ScaleStrategy {
    /** Whether the decoder can scale by any factor, not only by powers of two. */
    public static final boolean SCALING_SUPPORTED = Build.VERSION.SDK_INT >= 19;

    /** Fits the whole image inside the target, keeping its aspect ratio. */
    public static final ScaleStrategy FALLBACK = new SampleSizeCalculator(4);

    public abstract int computeSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
