/*
 * Shared int predicate that accepts exactly 0 and 1 and rejects every other value.
 */
package com.daltelio.game_learning_kids;

public final class ValidStatePredicate implements IntPredicate {
    public static final ValidStatePredicate INSTANCE = new ValidStatePredicate();

    @Override
    public boolean test(int value) {
        return value == 0 || value == 1;
    }
}
