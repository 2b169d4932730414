package com.daltelio.game_learning_kids;

/**
 * Accepts the stored values of SettingsMessage's mode field: 0 to 4 (getModeValue maps them onto
 * 1 to 5).
 */
public final class FieldType2 implements IntPredicate {
    public static final FieldType2 VERIFIER = new FieldType2();

    @Override
    public boolean test(int value) {
        return value >= 0 && value <= 4;
    }
}
