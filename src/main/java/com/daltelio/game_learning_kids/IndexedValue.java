/*
 * Holds a kind and a count, plus a label that is set only by the three-argument constructor and is
 * otherwise null.
 */
package com.daltelio.game_learning_kids;

public final class IndexedValue {
    public final int count;
    public final int kind;
    public String label;

    public IndexedValue(int kind, int count) {
        this.kind = kind;
        this.count = count;
    }

    public IndexedValue(int kind, String label, int count) {
        this.kind = kind;
        this.label = label;
        this.count = count;
    }
}
