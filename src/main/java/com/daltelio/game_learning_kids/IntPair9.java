/*
 * Mutable pair of two public ints; the no-argument constructor leaves both at zero.
 */
package com.daltelio.game_learning_kids;

public final class IntPair9 {
    public int first;
    public int second;

    public IntPair9(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public IntPair9() {
    }
}
