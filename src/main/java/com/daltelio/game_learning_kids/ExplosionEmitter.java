/*
 * Creates 40 Bubble particles, all starting at the same point, and gives each a MultiTargetHandler
 * that refers back to this emitter with code 25.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.Log;

public final class ExplosionEmitter {
    /**
     * cursor and particleIndex both start at 0, and finished starts false.
     */
    public int cursor = 0;
    public final Bubble[] particles;
    public int particleIndex;
    public boolean finished;

    public ExplosionEmitter(Context context, float x, float y) {
        Log.d("", "Explosion created at " + x + "," + y);
        this.particleIndex = 0;
        this.particles = new Bubble[40];
        for (int i = 0; i < this.particles.length; i++) {
            Bubble particle = new Bubble(context, x, y);
            this.particles[i] = particle;
            particle.animator = new MultiTargetHandler(this, 25);
        }
        this.finished = false;
    }
}
