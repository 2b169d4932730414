package com.daltelio.game_learning_kids;

/**
 * Immutable pair of ints whose fields are set once in the constructor.
 */
public final class MagicHatCard {
    public final int first;
    public final int second;

    public MagicHatCard(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
