/*
 * Pairs a boolean result with an optional Throwable, and holds shared true and false instances
 * that stay null when FeatureFlags.DISABLED is set.
 */
package com.daltelio.game_learning_kids;

public final class Outcome {

    public final boolean value;
    public final Throwable error;
    public static Outcome FALSE_RESULT;
    public static Outcome TRUE_RESULT;

    static {
        if (FeatureFlags.DISABLED) {
             FALSE_RESULT =  null;
             TRUE_RESULT =  null;
        }else {
            FALSE_RESULT = new Outcome(false, null);
            TRUE_RESULT = new Outcome(true, null);
        }
    }

    public Outcome(boolean value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
