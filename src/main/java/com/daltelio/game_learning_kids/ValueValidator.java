/*
 * IndexPredicate shared as INSTANCE that accepts only indexes 1 and 2, rejecting everything else.
 */
package com.daltelio.game_learning_kids;

public final class ValueValidator implements IndexPredicate {
    public static final ValueValidator INSTANCE = new ValueValidator();

    @Override
    public final boolean accepts(int index) {
        return index == 1 || index == 2;
    }
}
