/*
 * Immutable triple of int values, assigned once by the constructor and exposed as public final
 * fields.
 */
package com.daltelio.game_learning_kids;

public final class SantaKid {
    public final int first;
    public final int second;
    public final int third;

    public SantaKid(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
