/*
 * Immutable pair of two int values, stored as given without any checks.
 */
package com.daltelio.game_learning_kids;

public final class HalfMatchAnimal {
    public final int first;
    public final int second;

    public HalfMatchAnimal(int first, int second) {
        this.first = first;
        this.second = second;
    }

}
