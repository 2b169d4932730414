/*
 * Immutable holder for two int values, first and second.
 */
package com.daltelio.game_learning_kids;

public final class HatShadowPair {
    public final int first;
    public final int second;

    public HatShadowPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
