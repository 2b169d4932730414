/*
 * Immutable pair of a width and a height, set once in the constructor.
 */
package com.daltelio.game_learning_kids;

public final class BalancingAnimal {
    public final int height;
    public final int width;

    public BalancingAnimal(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
