/*
 * Immutable holder for a single int, set once in the constructor.
 */
package com.daltelio.game_learning_kids;

public final class IntWrapper {
    public final int value;

    public IntWrapper(int i) {
        this.value = i;
    }
}
