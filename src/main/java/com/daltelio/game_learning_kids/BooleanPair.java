/*
 * Immutable holder for two boolean values fixed at construction.
 */
package com.daltelio.game_learning_kids;

public class BooleanPair {
    public final boolean first;
    public final boolean second;

    public BooleanPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
