package com.daltelio.game_learning_kids;

/**
 * Outcome of one tap on an ant smasher board: the index of the sprite hit (-1 for none), whether
 * a sprite was hit, and how many bugs the tap counts for.
 */
public record HitResult(int index, boolean hit, int count) {

    public boolean isHit() {
        return hit;
    }
}
