/*
 * Immutable pair of an integer code and a string label.
 */
package com.daltelio.game_learning_kids;

public final class LabeledCode {
    public final int code;
    public final String label;

    public LabeledCode(int i, String str) {
        this.code = i;
        this.label = str;
    }
}
