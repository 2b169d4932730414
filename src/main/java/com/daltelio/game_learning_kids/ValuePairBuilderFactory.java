package com.daltelio.game_learning_kids;

/**
 * Makes the builders of named event parameters.
 */
public abstract class ValuePairBuilderFactory {
    public static ValuePairBuilder create() {
        return new ValuePairBuilder();
    }
}
