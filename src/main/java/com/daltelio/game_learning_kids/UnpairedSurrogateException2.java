/*
 * Illegal-argument error whose message gives an unpaired surrogate's index and the total length.
 */
package com.daltelio.game_learning_kids;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int index, int length) {
        super(AnimatorFactory.format("Unpaired surrogate at index ", index, " of ", length));
    }
}
