/*
 * Maps animation progress to a damped cosine that starts at 0, overshoots and swings about 1, with
 * the swings shrinking at a rate set by decay and alternating at frequency.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator
        implements Interpolator
{
    public double decay = 1.0D;
    public double frequency = 10.0D;

    public DampedCosineInterpolator(double decay, double frequency)
    {
        this.decay = decay;
        this.frequency = frequency;
    }

    // 1 - e^(-t / decay) * cos(frequency * t)
    @Override
    public float getInterpolation(float input)
    {
        // With decay 1 and frequency 10, input 1 gives 1 - e^-1 * cos(10), about 1.31, so the
        // animated value passes its end value before settling.
        return (float)(-1.0D * Math.pow(Math.E, -input / this.decay) * Math.cos(this.frequency * input) + 1.0D);
    }
}
