package com.daltelio.game_learning_kids;

/**
 * Accepts the stored envelope type values, which DataEnvelope.setType keeps as the type minus
 * one: 0 to 2.
 */
public final class TypeVerifier implements IntPredicate {
    public static final TypeVerifier INSTANCE = new TypeVerifier();

    @Override
    public boolean test(int value) {
        return value >= 0 && value <= 2;
    }
}
