/*
 * Immutable pair of two int values, first and second, set at construction.
 */
package com.daltelio.game_learning_kids;

public final class MagicHatCard {
    public final int first;
    public final int second;

    public MagicHatCard(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
