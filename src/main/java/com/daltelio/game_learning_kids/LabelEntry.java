/*
 * Immutable record holding an id, a text label and a count, all set once.
 */
package com.daltelio.game_learning_kids;

public final class LabelEntry {
    public final int id;
    public final String label;
    public final int count;


    public LabelEntry(int id, String label, int count) {
        this.id = id;
        this.label = label;
        this.count = count;
    }
}
