/*
 * Immutable holder pairing two integers, major and minor, with a text label.
 */
package com.daltelio.game_learning_kids;

public final class TaggedValue {
    public final int major;
    public final int minor;
    public final String label;

    public TaggedValue(int major, int minor, String label) {
        this.major = major;
        this.minor = minor;
        this.label = label;
    }
}
