package com.daltelio.game_learning_kids;

/**
 * Accepts the stored mode values, which SettingsMessage2.setMode keeps as the mode minus one:
 * 0 to 2.
 */
public final class ModeValidator implements IntPredicate {
    public static final ModeValidator DEFAULT = new ModeValidator();

    @Override
    public boolean test(int value) {
        return value >= 0 && value <= 2;
    }
}
