/*
 * Creates a set of ant-bug sprites to use as particles, along with a scattering flag that starts
 * false and a state counter that starts at zero.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.util.Random;

public final class Explosion {
    public boolean scattering = false;
    public int state;
    public final AntBugSprite[] particles;
    public final Random random;

    public Explosion(Context context, int resId, int numParticles) {
        Log.d("", "Explosion created at 0");
        this.random = new Random();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.state = 0;
        // The array length comes from numParticles, and every slot gets its own new sprite; a
        // count of zero leaves the array empty.
        this.particles = new AntBugSprite[numParticles];
        for (int i = 0; i < this.particles.length; i++) {
            this.particles[i] = new AntBugSprite(context);
        }
    }
}
