/*
 * Scaling policy chosen by mode. computeScale gives the factor that resizes a source to a
 * requested size. computeSampleSize returns 2, 1 or the FALLBACK strategy's answer, depending on
 * mode and SCALING_SUPPORTED.
 */
package com.daltelio.game_learning_kids;

public final class SampleSizeCalculator extends ScaleStrategy {
    public final int mode;

    public SampleSizeCalculator(int mode) {
        this.mode = mode;
    }

    @Override // com.daltelio.game_learning_kids.ScaleStrategy
    public final int computeSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        int rounding;
        switch (this.mode) {
            case 2:
                // Mode 2 keeps 2 only when its scale comes out exactly 1, which happens when the
                // fallback would enlarge the image or keep its size.
                if (computeScale(sourceWidth, sourceHeight, requestedWidth, requestedHeight) != 1.0f) {
                    rounding = ScaleStrategy.FALLBACK.computeSampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
                    break;
                } else {
                    rounding = 2;
                    break;
                }
            case 3:
                rounding = 2;
                break;
            case 4:
                if (ScaleStrategy.SCALING_SUPPORTED) {
                    rounding = 2;
                } else {
                    rounding = 1;
                    break;
                }
                break;
            default:
                rounding = 2;
                break;
        }
        return rounding;
    }

    @Override // com.daltelio.game_learning_kids.ScaleStrategy
    public final float computeScale(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        int mode = this.mode;
        if (mode == 2) {
            // Capped at 1, so mode 2 only ever shrinks.
            return Math.min(1.0f, ScaleStrategy.FALLBACK.computeScale(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        } else if (mode != 3) {
            if (mode != 4) {
                return 1.0f;
            }
            if (ScaleStrategy.SCALING_SUPPORTED) {
                return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            }
            // Without exact scaling, fall back to a power-of-two reduction.
            int max = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            if (max == 0) {
                return 1.0f;
            }
            return 1.0f / Integer.highestOneBit(max);
        } else {
            // Mode 3 takes the larger ratio so that both sides reach at least the request: 200x100
            // to 100x100 gives max(0.5, 1.0) = 1.0.
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    }
}
