/*
 * Holds one moving bubble: its starting point, a random radius, velocity and opaque colour, a hit
 * count, a frame counter and a star-frame drawable. The constructor draws every random value from
 * one Random, and other code updates the mutable public fields.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.Random;

public final class Bubble {
    public static final int BUBBLE_BASE = AppUtils.configMode;
    public MultiTargetHandler animator = null;
    public int color;
    public final Drawable drawable;
    public final int baseSize = BUBBLE_BASE;
    public int hits;
    public int frame = 0;
    public float originX;
    public float originY;
    public final int radius;
    public double velocityX;
    public double velocityY;

    public static final int RANDOM_RANGE = AppUtils.sessionIndex;
    public static final int HALF_RANGE = AppUtils.configLevel;


    public Bubble(Context bubbleContext, float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
        Random r = new Random();
        this.hits = 0;
        // The radius runs from RANDOM_RANGE / 3 to that plus RANDOM_RANGE - 1. With RANDOM_RANGE
        // 30 that is 10 to 39. RANDOM_RANGE must be positive or nextInt throws.
        this.radius = (RANDOM_RANGE / 3) + r.nextInt(RANDOM_RANGE);
        this.velocityX = (double) (r.nextInt(HALF_RANGE * 2) - HALF_RANGE);
        this.velocityY = (double) (r.nextInt(HALF_RANGE * 2) - HALF_RANGE);
        // Slow down bubbles whose speed exceeds the allowed range
        if ((this.velocityX * this.velocityX) + (this.velocityY * this.velocityY) > ((double) (HALF_RANGE * HALF_RANGE))) {
            // The scaling happens once, so the speed can still exceed HALF_RANGE. With HALF_RANGE
            // 10, (9, -8) gives 145 > 100 and becomes (6.3, -5.6).
            this.velocityX *= 0.7d;
            this.velocityY *= 0.7d;
        }
        int r_color = r.nextInt(255);
        int g_color = r.nextInt(255);
        int b_color = r.nextInt(255);
        this.color = Color.argb(255, r_color, g_color, b_color);
        this.drawable = ResourceCompatUtils.getDrawableCompat(bubbleContext, EffectResources.starFrames[AppUtils.launchCount]);
    }
}
