package com.daltelio.game_learning_kids;

/**
 * A number (or sign) with the sound that says it: startOffset is the sound, endOffset the value,
 * which a piece carries as its tag.
 */
public final class NumberSound extends StepRange {
    public final Integer value;

    public NumberSound(int sound, int value) {
        super(sound, value);
        this.value = value;
    }
}
