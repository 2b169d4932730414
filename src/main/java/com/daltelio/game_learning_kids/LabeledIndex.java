/*
 * Immutable pair of a string and an int index.
 */
package com.daltelio.game_learning_kids;

public final class LabeledIndex {
    public final String text;
    public final int index;

    public LabeledIndex(String str, int i) {
        this.text = str;
        this.index = i;
    }
}
