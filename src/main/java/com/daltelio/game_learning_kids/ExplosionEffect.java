/*
 * Builds a group of five FallingSprite particles from one drawable resource; counter starts at
 * zero for callers to advance.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.Log;

import java.util.Random;

public final class ExplosionEffect {

    public final FallingSprite[] particles;
    public int counter = 0;

    public ExplosionEffect(Context context, int resId) {
        Log.d("", "Explosion created at 0");
        new Random();
        particles = new FallingSprite[5];
        for (int i = 0; i < particles.length; i++) {
            particles[i] = new FallingSprite(context, resId);
        }
    }
}
