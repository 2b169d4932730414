package com.daltelio.game_learning_kids;

/**
 * A change a particle goes through over its life (fading, growing), applied at each update.
 */
public interface Segment {
    void apply(BitmapParticle particle, long elapsedMillis);
}
