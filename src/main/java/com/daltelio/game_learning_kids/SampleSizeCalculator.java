package com.daltelio.game_learning_kids;

public final class SampleSizeCalculator extends ScaleStrategy {
    public final int mode;

    public SampleSizeCalculator(int i) {
        this.mode = i;
    }

    @Override // com.daltelio.game_learning_kids.ScaleStrategy
    public final int computeSampleSize(int i, int i2, int i3, int i4) {
        int i5;
        switch (this.mode) {
            case 2:
                if (computeScale(i, i2, i3, i4) != 1.0f) {
                    i5 = ScaleStrategy.FALLBACK.computeSampleSize(i, i2, i3, i4);
                    break;
                } else {
                    i5 = 2;
                    break;
                }
            case 3:
                i5 = 2;
                break;
            case 4:
                if (ScaleStrategy.SCALING_SUPPORTED) {
                    i5 = 2;
                } else {
                    i5 = 1;
                    break;
                }
                break;
            default:
                i5 = 2;
                break;
        }
        return i5;
    }

    @Override // com.daltelio.game_learning_kids.ScaleStrategy
    public final float computeScale(int i, int i2, int i3, int i4) {
        int i5 = this.mode;
        if (i5 == 2) {
            return Math.min(1.0f, ScaleStrategy.FALLBACK.computeScale(i, i2, i3, i4));
        } else if (i5 != 3) {
            if (i5 != 4) {
                return 1.0f;
            }
            if (ScaleStrategy.SCALING_SUPPORTED) {
                return Math.min((float) i3 / i, (float) i4 / i2);
            }
            // Without exact scaling, fall back to a power-of-two reduction.
            int max = Math.max(i2 / i4, i / i3);
            if (max == 0) {
                return 1.0f;
            }
            return 1.0f / Integer.highestOneBit(max);
        } else {
            return Math.max((float) i3 / i, (float) i4 / i2);
        }
    }
}
