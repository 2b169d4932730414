/*
 * Immutable holder for three int values, set once in the constructor.
 */
package com.daltelio.game_learning_kids;

public final class Triplet {
    public final int first;
    public final int second;
    public final int third;

    public Triplet(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
