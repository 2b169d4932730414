/*
 * Argument error whose message gives the index of the unpaired surrogate and the total count of
 * units.
 */
package com.daltelio.game_learning_kids;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int totalUnits) {
        super(StateCheck.concat("Unpaired surrogate at index ", index, " of ", totalUnits));
    }
}
