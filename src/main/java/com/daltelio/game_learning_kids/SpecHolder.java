/*
 * Immutable holder for a kind, a label, a count and an offset, all set once by the constructor.
 */
package com.daltelio.game_learning_kids;

public final class SpecHolder {
    public final int count;
    public final int kind;
    public final int offset;
    public final String label;
    public SpecHolder(int kind, String label, int count, int offset)
    {
        this.kind = kind;
        this.label = label;
        this.count = count;
        this.offset = offset;
    }
}
