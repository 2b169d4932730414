/*
 * Immutable wrapper holding a single int fixed at construction.
 */
package com.daltelio.game_learning_kids;

public final class IntBox {
    public final int value;

    public IntBox(int i) {
        this.value = i;
    }
}
