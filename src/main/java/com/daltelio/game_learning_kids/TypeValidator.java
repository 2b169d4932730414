package com.daltelio.game_learning_kids;

/**
 * Accepts the stored type values, which TypeMessage.setType keeps as the type minus one: 0 to 3.
 */
public final class TypeValidator implements IntPredicate {
    public static final TypeValidator DEFAULT = new TypeValidator();

    @Override
    public boolean test(int value) {
        return value >= 0 && value <= 3;
    }
}
