/*
 * Blends two packed ARGB integers for property animations. Each color channel is gamma-decoded
 * with exponent 2.2, and each channel pair plus alpha goes with the fraction to
 * AnimationHelper2.interpolate. The results are re-encoded with exponent 1/2.2 and repacked into
 * one int.
 */
package com.daltelio.game_learning_kids;

import android.animation.TypeEvaluator;

public final class ColorGammaEvaluator implements TypeEvaluator {
    /**
     * Shared instance; the evaluator has no fields, so one object can serve every animation.
     */
    public static final ColorGammaEvaluator instance = new ColorGammaEvaluator();

    // Interpolates ARGB colors in linear space (gamma 2.2 decode, blend, re-encode)
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        int startColor = ((Integer) startValue).intValue();
        // Alpha is only scaled to 0–1 and never gamma-decoded. A color channel of 128 decodes to
        // about 0.502^2.2 ≈ 0.22.
        float startAlpha = ((startColor >> 24) & 0xFF) / 255.0f;
        float startBlue = (float) Math.pow((startColor & 0xFF) / 255.0f, 2.2d);
        float startRed = (float) Math.pow(((startColor >> 16) & 0xFF) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((startColor >> 8) & 0xFF) / 255.0f, 2.2d);
        int endColor = ((Integer) endValue).intValue();
        float endAlpha = ((endColor >> 24) & 0xFF) / 255.0f;
        float endRed = (float) Math.pow(((endColor >> 16) & 0xFF) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow(((endColor >> 8) & 0xFF) / 255.0f, 2.2d);
        float endBlue = (float) Math.pow((endColor & 0xFF) / 255.0f, 2.2d);
        float alpha = AnimationHelper2.interpolate(endAlpha, startAlpha, fraction, startAlpha);
        float red = AnimationHelper2.interpolate(endRed, startRed, fraction, startRed);
        float green = AnimationHelper2.interpolate(endGreen, startGreen, fraction, startGreen);
        float blue = AnimationHelper2.interpolate(endBlue, startBlue, fraction, startBlue);
        // 0.4545... is 1/2.2 and reverses the decode: 0.22 re-encodes to about 0.502, and 0.502 ×
        // 255 rounds back to 128, so an unchanged channel survives the round trip.
        return Integer.valueOf((Math.round(((float) Math.pow(green, 0.45454545454545453d)) * 255.0f) << 8) | (Math.round(alpha * 255.0f) << 24) | (Math.round(((float) Math.pow(red, 0.45454545454545453d)) * 255.0f) << 16) | Math.round(((float) Math.pow(blue, 0.45454545454545453d)) * 255.0f));
    }
}
