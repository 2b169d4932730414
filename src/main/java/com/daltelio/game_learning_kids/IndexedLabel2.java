/*
 * Immutable pair of an int index and a text label.
 */
package com.daltelio.game_learning_kids;

public final class IndexedLabel2 {
    public final int index;
    public final String label;

    public IndexedLabel2(int i, String str) {
        this.index = i;
        this.label = str;
    }
}
