package com.daltelio.game_learning_kids;

/**
 * Accepts the values of the list's enum field: 0 to 2.
 */
public final class EnumFieldVerifier implements IntPredicate {
    public static final EnumFieldVerifier INSTANCE = new EnumFieldVerifier();

    @Override
    public boolean test(int value) {
        return value >= 0 && value <= 2;
    }
}
